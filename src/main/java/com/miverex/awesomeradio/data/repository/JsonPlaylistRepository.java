/*
 * Turns a fetched JSON document into a list of Song objects, steered by a per-station rule
 * document instead of fixed field names. getPlaylist fetches the raw body and passes it with the
 * rules text to parse. parse builds a Rule, picks the item objects with selectItems, and lets the
 * FieldRule for time, artist, title and image pull a string out of each item through valueByPath
 * and objectByPath. objectByPath reads a small dotted path form: an optional leading $ or $.,
 * name[n] array steps and a trailing [*]. Each value is then cleaned, capitalized, prefixed and
 * time-converted as the rule asks, and items stop at the rule's limit.
 */
package com.miverex.awesomeradio.data.repository;

import android.text.TextUtils;

import com.miverex.awesomeradio.data.entity.Song;
import com.miverex.awesomeradio.data.remote.ApiClient;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;
import com.miverex.awesomeradio.util.Dates;
import com.miverex.awesomeradio.util.Dog;

import j5.r_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPlaylistRepository {

    public static r_2<ApiResponse<List<Song>>> getPlaylist(String site, String rulesJson) {
        return ApiClient.SERVICE_API.getSite(site)
                .l((ResponseBody body) -> {
                    ApiResponse<List<Song>> apiResponse = new ApiResponse<>();
                    // Set before parsing so data is never null; if parse throws, the exception
                    // only reaches Dog.e and this empty list is returned.
                    apiResponse.data = new ArrayList<>();

                    try {
                        apiResponse.data = parse(body.string(), rulesJson);
                    } catch (Exception e) {
                        Dog.e("JsonPlaylistRepository", e);
                    }

                    return apiResponse;
                })
                .r(C5.a_2.c());
    }

    /**
     * Throws JSONException when either string is not a JSON object, but rules with missing keys
     * still work because Rule.fromJson fills defaults. Example: rules
     * {"itemsPath":"$.data.tracks[*]","fields":{"artist":{"path":"artist.name","fallback":["performer"]}},"limit":10}
     * read data.tracks, take each track's artist.name or else its performer, and keep at most ten
     * songs.
     */
    public static List<Song> parse(String jsonData, String stationRules) throws Exception {
        JSONObject data = new JSONObject(jsonData);
        Rule rule = Rule.fromJson(new JSONObject(stationRules));
        List<JSONObject> items = selectItems(data, rule.itemsPath);
        List<Song> list = new ArrayList<>();

        for (JSONObject current : items) {
            String time = rule.fields.time.resolve(current);
            String artist = rule.fields.artist.resolve(current);
            String song = rule.fields.title.resolve(current);
            String image = rule.fields.imageUrl.resolve(current);

            // resolve never returns null, so without trimming the raw strings pass on unchanged;
            // trimming is on unless the rule's post object sets trim to false.
            if (rule.postTrim) {
                time = cleanup(time);
                artist = cleanup(artist);
                song = cleanup(song);
                image = cleanup(image);
            }

            if (rule.capitalizeArtist) {
                artist = capitalizeWords(artist);
            }

            if (rule.capitalizeTitle) {
                song = capitalizeWords(song);
            }

            // An item is dropped only when all four values are blank after cleanup and
            // capitalizing; one non-blank field, even just a time, is enough to keep it.
            if (!isBlank(artist) || !isBlank(song) || !isBlank(time) || !isBlank(image)) {
                Song instance = new Song();
                instance.setArtist(artist);
                instance.setSong(song);
                // The base is prepended whenever it is set, so a relative path such as
                // /covers/1.jpg is joined to it.
                if (!rule.baseImageUrl.isBlank()) {
                    image = rule.baseImageUrl + image;
                }

                instance.setImage(image);
                // With no timezone in the rule the time string is stored exactly as resolved;
                // otherwise it goes through Dates.formateHourMinuteWithTimeZone with that zone.
                if (!TextUtils.isEmpty(rule.timezone)) {
                    time = Dates.formateHourMinuteWithTimeZone(time, rule.timezone);
                }

                instance.setTime(time);
                list.add(instance);
                // A limit of 0 (the default) or below means no cap; with limit 3 the loop ends
                // right after the third kept song, and dropped blank items do not count.
                if (rule.limit > 0 && list.size() >= rule.limit) {
                    break;
                }
            }
        }

        return list;
    }

    /**
     * Normalizes what the items path selects into a list. An array yields its object elements in
     * order and skips numbers, strings and nulls. A single object yields a one-element list.
     * Anything else, including an unresolved path, yields an empty list.
     */
    private static List<JSONObject> selectItems(JSONObject root, String path) {
        Object selected = objectByPath(root, path);
        List<JSONObject> result = new ArrayList<>();
        if (selected instanceof JSONArray) {
            JSONArray array = (JSONArray) selected;

            for (int index = 0; index < array.length(); ++index) {
                JSONObject object = array.optJSONObject(index);
                if (object != null) {
                    result.add(object);
                }
            }
        } else if (selected instanceof JSONObject) {
            result.add((JSONObject) selected);
        }

        return result;
    }

    /**
     * Walks a dotted path from root and returns the value found, or null when root is null, the
     * path is blank or any step misses. Example: for {"a":{"b":[{"c":1}]}} the path $.a.b[0].c
     * loses its $., splits into a, b[0] and c, steps into a, takes b, indexes element 0, then
     * reads c and returns 1.
     */
    private static Object objectByPath(JSONObject root, String rawPath) {
        if (root != null && !isBlank(rawPath)) {
            String path = rawPath.trim();
            // Both checks run in order, so $.x and $x both become x. A bare $ leaves an empty path
            // whose single blank part is skipped, so root itself is returned.
            if (path.startsWith("$.")) {
                path = path.substring(2);
            }

            if (path.startsWith("$")) {
                path = path.substring(1);
            }

            Object current = root;
            path = path.trim();
            boolean wildcard = false;
            // [*] is honoured only at the very end of the path. A middle step such as items[*]
            // reads items without indexing, so a following step on that array returns null.
            if (path.endsWith("[*]")) {
                wildcard = true;
                path = path.substring(0, path.length() - 3);
            }

            String[] parts = path.split("\\.");

            for (String part : parts) {
                if (!isBlank(part)) {
                    String name = part;
                    Integer index = null;
                    int open = part.indexOf('[');
                    int close = part.indexOf(']');
                    // open > 0 requires a name before the bracket; a part like [0] has nothing
                    // split off and is looked up as the literal key [0].
                    if (open > 0 && close > open) {
                        name = part.substring(0, open);
                        String idx = part.substring(open + 1, close).trim();
                        // Only digit runs act as an index; [-1] or [x] leave index null and the
                        // named value is used as is.
                        if (idx.matches("\\d+")) {
                            index = Integer.parseInt(idx);
                        }
                    }

                    // Reached when an earlier step produced an array, string or number, so the
                    // rest of the path cannot be followed.
                    if (!(current instanceof JSONObject)) {
                        return null;
                    }

                    current = ((JSONObject) current).opt(name);
                    if (current == null || current == JSONObject.NULL) {
                        return null;
                    }

                    if (index != null) {
                        if (!(current instanceof JSONArray)) {
                            return null;
                        }

                        // JSONArray.opt returns null for an index past the end. There is no null
                        // check after this, so a later step fails at the JSONObject test and a
                        // final step returns the null.
                        current = ((JSONArray) current).opt(index);
                    }
                }
            }

            // Without [*] the value is returned as found. With it, an array passes through, a lone
            // object is wrapped in a new one-element array, and a string, number or null yields
            // null.
            if (!wildcard) {
                return current;
            } else if (current instanceof JSONArray) {
                return current;
            } else if (current instanceof JSONObject) {
                JSONArray array = new JSONArray();
                array.put(current);
                return array;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Converts a path result to text for field resolution. Missing values and JSON null become
     * empty, strings pass unchanged, and anything else goes through String.valueOf, so 42 becomes
     * 42 and a nested object becomes its JSON text.
     */
    private static String valueByPath(JSONObject object, String path) {
        Object value = objectByPath(object, path);
        if (value == null || value == JSONObject.NULL) {
            return "";
        }

        if (value instanceof String) {
            return (String) value;
        }

        return !(value instanceof Number) && !(value instanceof Boolean) ? String.valueOf(value) : String.valueOf(value);
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * The non-breaking space is replaced first because Java's \s does not match it, so it would
     * otherwise survive the collapse step. Example: a leading space, A, two non-breaking spaces, B
     * and a newline end up as A B.
     */
    private static String cleanup(String value) {
        if (value == null) {
            return "";
        }
        return value
                .replace('\u00a0', ' ')
                .replaceAll("[\\t\\n\\r]+", " ")
                .replaceAll("\\s{2,}", " ")
                .trim();
    }

    /**
     * Upper-cases a letter at the start or right after a space, hyphen or opening parenthesis, and
     * lower-cases every other letter. Any other non-letter, such as a digit, slash or apostrophe,
     * makes the next letter lowercase. Example: jean-luc (LIVE) becomes Jean-Luc (Live), o'neil
     * becomes O'neil and AC/DC becomes Ac/dc.
     */
    private static String capitalizeWords(String value) {
        if (value != null && !value.isEmpty()) {
            StringBuilder result = new StringBuilder(value.length());
            boolean capitalizeNext = true;

            for (int index = 0; index < value.length(); ++index) {
                char symbol = value.charAt(index);
                if (Character.isLetter(symbol)) {
                    result.append(capitalizeNext ? Character.toUpperCase(symbol) : Character.toLowerCase(symbol));
                    capitalizeNext = false;
                } else {
                    capitalizeNext = symbol == ' ' || symbol == '-' || symbol == '(';
                    result.append(symbol);
                }
            }

            return result.toString();
        }

        return value;
    }

    /**
     * Parsed form of one station's rules; fromJson supplies a default for every key that is
     * missing.
     */
    public static class Rule {
        final String itemsPath;
        final FieldSet fields;
        final boolean postTrim;
        final boolean capitalizeArtist;
        final boolean capitalizeTitle;
        final int limit;
        final String timezone;
        final String baseImageUrl;

        Rule(String baseImageUrl, String timezone, String itemsPath, FieldSet fields, boolean postTrim, boolean capitalizeArtist, boolean capitalizeTitle, int limit) {
            this.itemsPath = itemsPath;
            this.fields = fields;
            this.postTrim = postTrim;
            this.capitalizeArtist = capitalizeArtist;
            this.capitalizeTitle = capitalizeTitle;
            this.limit = limit;
            this.timezone = timezone;
            this.baseImageUrl = baseImageUrl;
        }

        /**
         * Parses the whole rule document only to read its timezone, which is empty when the key is
         * absent; invalid JSON throws JSONException.
         */
        static String extractTimezone(String stationRules) throws JSONException {
            return Rule.fromJson(new JSONObject(stationRules)).timezone;
        }

        static Rule fromJson(JSONObject object) {
            // Defaults are items at $.items[*], no timezone, no image base and, further down, no
            // limit. A missing fields object leaves all four FieldRules empty, so every value
            // resolves to an empty string and every item is dropped.
            String itemsPath = object.optString("itemsPath", "$.items[*]");
            String timezone = object.optString("timezone", "");
            String baseImageUrl = object.optString("baseImageUrl", "");
            JSONObject fields = object.optJSONObject("fields");
            if (fields == null) {
                fields = new JSONObject();
            }

            FieldRule time = FieldRule.fromJson(fields.optJSONObject("time"));
            FieldRule artist = FieldRule.fromJson(fields.optJSONObject("artist"));
            FieldRule title = FieldRule.fromJson(fields.optJSONObject("title"));
            FieldRule imageUrl = FieldRule.fromJson(fields.optJSONObject("imageUrl"));
            FieldSet fieldSet = new FieldSet(time, artist, title, imageUrl);
            JSONObject post = object.optJSONObject("post");
            // Trimming is on when post is absent or lacks trim; only an explicit trim of false
            // turns it off.
            boolean postTrim = post == null || post.optBoolean("trim", true);
            boolean capitalizeArtist = false;
            boolean capitalizeTitle = false;
            if (post != null) {
                JSONArray capitalize = post.optJSONArray("capitalize");
                if (capitalize != null) {
                    for (int index = 0; index < capitalize.length(); ++index) {
                        String value = capitalize.optString(index, "");
                        if ("artist".equalsIgnoreCase(value)) {
                            capitalizeArtist = true;
                        }

                        // Names in the capitalize array match case-insensitively, song counts the
                        // same as title, and unknown names are ignored.
                        if ("title".equalsIgnoreCase(value) || "song".equalsIgnoreCase(value)) {
                            capitalizeTitle = true;
                        }
                    }
                }
            }

            int limit = object.optInt("limit", 0);
            return new Rule(baseImageUrl, timezone, itemsPath, fieldSet, postTrim, capitalizeArtist, capitalizeTitle, limit);
        }
    }

    /**
     * Groups the four field rules that parse resolves against every item.
     */
    private static class FieldSet {
        final FieldRule time;
        final FieldRule artist;
        final FieldRule title;
        final FieldRule imageUrl;

        FieldSet(FieldRule time, FieldRule artist, FieldRule title, FieldRule imageUrl) {
            this.time = time;
            this.artist = artist;
            this.title = title;
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Describes how to read one field from an item: a primary path plus alternative paths, all
     * relative to the item object.
     */
    private static class FieldRule {
        final String path;
        final List<String> fallback;

        FieldRule(String path, List<String> fallback) {
            this.path = path;
            this.fallback = fallback;
        }

        /**
         * A missing rule gives an empty path and no fallbacks, which resolves to an empty string;
         * blank fallback entries are dropped.
         */
        static FieldRule fromJson(JSONObject rule) {
            if (rule == null) {
                return new FieldRule("", new ArrayList<>());
            }

            String path = rule.optString("path", "");
            List<String> fallback = new ArrayList<>();
            JSONArray array = rule.optJSONArray("fallback");
            if (array != null) {
                for (int index = 0; index < array.length(); ++index) {
                    String fallbackPath = array.optString(index, "");
                    if (!isBlank(fallbackPath)) {
                        fallback.add(fallbackPath);
                    }
                }
            }

            return new FieldRule(path, fallback);
        }

        /**
         * Tries the primary path, then each fallback in listed order, and returns the first
         * non-blank value. For an item {"title":" ","name":"Song"} with path title and fallback
         * [name], the blank title is passed over and Song is returned. When nothing matches it
         * returns an empty string, never null.
         */
        String resolve(JSONObject object) {
            String value = valueByPath(object, path);
            if (!isBlank(value)) {
                return value;
            }

            for (String fallbackPath : fallback) {
                value = valueByPath(object, fallbackPath);
                if (!isBlank(value)) {
                    return value;
                }
            }

            return "";
        }
    }
}
