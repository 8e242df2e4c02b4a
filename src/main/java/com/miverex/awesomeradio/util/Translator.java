/*
 * Translates UI strings through per-language tables read from the app's assets. getCode picks a
 * supported language code from the device's first locale, falling back to "en". initTranslate
 * pairs the lines of translate_<code> with the lowercased lines of translate_keys and caches the
 * result in localeMap. The static block loads the current language when the class loads; translate
 * works out the code again on every call and loads a table lazily when the locale has changed.
 */
package com.miverex.awesomeradio.util;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.miverex.awesomeradio.App;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class Translator {
    /**
     * Holds one map per language code that has been loaded. Entries are only added, never removed,
     * so a failed load stays cached as an empty map and is not retried.
     */
    private static Map<String, Map<String, String>> localeMap = new HashMap<>();
    static {
        initTranslate(getCode());
    }

    private static String getCode() {
        final LocaleListCompat list = ConfigurationCompat.getLocales(
                App.getContext().getResources().getConfiguration());
        // Only the first locale in the list counts; with a device list of kk then en, "kk" is read
        // and mapped to "ru" below.
        String code = list.get(0).getLanguage().toLowerCase();
        switch (code) {
            case "ru":
            case "kk":
            case "et":
            case "be":
                code = "ru"; break;
            case "fr":
                code = "fr"; break;
            case "ja":
                code = "ja"; break;
            case "ko":
                code = "ko"; break;
            case "zh":
                code = "zh"; break;
            case "es":
                code = "es"; break;
            case "it":
                code = "it"; break;
            case "de":
                code = "de"; break;
            case "pl":
                code = "pl"; break;
            case "pt":
                code = "pt"; break;
            case "ar":
                code = "ar"; break;
            case "el":
                code = "el"; break;
            case "uk":
                code = "uk"; break;
            case "tr":
                code = "tr"; break;
            default:
                code = "en";
        }
        return code;
    }
    private static void initTranslate(String code) {
        try {
            List<String> values = IOUtils.readLines(App.getContext().getAssets()
                    .open("translate_" + code), Charset.forName("UTF-8"));
            Map<String, String> translations = new HashMap<>();
            List<String> localeKeys = keys();
            // Line i of translate_<code> becomes the value for line i of translate_keys, and the
            // keys are stored in lowercase. Keys past the end of a shorter file get no value.
            for (int i = 0; i < localeKeys.size() && i < values.size(); i++) {
                translations.put(localeKeys.get(i), values.get(i));
            }
            localeMap.put(code, translations);
        }
        catch (Exception e) {
            e.printStackTrace();
            // With no map for the locale, translate returns each key as it is.
            localeMap.put(code, new HashMap<>());
        }
    }
    private static List<String> keys() {
        try {
            List<String> keys = IOUtils.readLines(App.getContext().getAssets()
                    .open("translate_keys"), Charset.forName("UTF-8"));
            List<String> result = new ArrayList<>(keys.size());
            for (String l: keys) {
                // Keys are lowercased so that translate, which lowercases its argument, matches
                // them whatever their case.
                result.add(l.toLowerCase());
            }
            return result;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // An empty key list gives initTranslate an empty map, so every lookup falls back to the
        // key itself.
        return new ArrayList<>();
    }
    public static String translate(String key){
        final String code = getCode();
        // key must not be null. The lookup ignores case, but a miss returns the key unchanged, so
        // "Play" with no entry gives "Play".
        String lowerKey = key.toLowerCase();
        if(!localeMap.containsKey(code))
            initTranslate(code);
        Map<String, String> translations = localeMap.get(code);
        return translations.containsKey(lowerKey) ? translations.get(lowerKey) : key;
    }
}
