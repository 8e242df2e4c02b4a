/*
 * Reads and writes the app's settings in one private SharedPreferences file named "settings".
 * Typed getters supply a default when a key is absent, and setters write through apply().
 * Structured values (equalizer, filters, station maps, the last station) are stored as JSON
 * strings by Gson; the last-played station can also be stored as Base64 bytes. The snow type and
 * forward-server flag are cached in static fields after the first read, and their setters update
 * the cache before writing.
 */
package com.miverex.awesomeradio;

import com.google.gson.Gson;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.miverex.awesomeradio.data.entity.EqualizerGenres;
import com.miverex.awesomeradio.data.entity.Filter;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.entity.PrefEqualizerHolder;
import com.miverex.awesomeradio.data.entity.Station;
import com.miverex.awesomeradio.data.entity.flatbuffer.FbStation;
import com.miverex.awesomeradio.data.remote.response.InputFilters;
import com.miverex.awesomeradio.data.remote.response.IpInfo;
import com.miverex.awesomeradio.util.Dog;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.videolan.libvlc.MediaPlayer;

public class Preferences {
    private static final Gson GSON = new Gson();

    private static final String SETTINGS = "settings";

    private static final String PROP_MY_THEME = "my_theme";
    private static final String PROP_SYNC_LAST_TIME = "sync_last_time_2";
    private static final String PROP_PAYED = "payed";
    private static final String PROP_PAYED2 = "payed2";
    private static final String PROP_LAST_PAY_DATE = "PROP_LAST_PAY_DATE";
    private static final String PROP_BUFFER_SIZE = "buffer_size";
    private static final String PROP_DISABLED_BANNER = "disabled_banner_ads";
    private static final String PROP_EQUALIZER_PRESET = "equalizer_preset_1";
    private static final String PROP_EQUALIZER_SAVED = "equalizer_saved_1";
    private static final String PROP_EQUALIZER_ENABLED = "equalizer_enabled_1";
    private static final String PROP_TIMER_DURATION = "timer_duration";
    private static final String PROP_FIRST_LAUNCH_DATE = "PROP_FIRST_LAUNCH_DATE";
    private static final String PROP_LAUNCH_APP_COUNT = "PROP_LAUNCH_APP_COUNT";
    private static final String PROP_LAST_PLAYING_STATION = "PROP_LAST_PLAYING_STATION";
    private static final String PROP_LAST_PLAYING_STATION_POS = "PROP_LAST_PLAYING_STATION_POS";
    private static final String PROP_LAST_HELP_PROJECT_VISIBLE_DATE = "PROP_LAST_HELP_PROJECT_VISIBLE_DATE";
    private static final String PROP_FREE_END_TIME = "PROP_FREE_END_TIME";
    private static final String PROP_LAUNCH_MODE = "PROP_LAUNCH_MODE";
    private static final String PROP_IS_PROMO_BANNER_SHOWED = "PROP_IS_PROMO_BANNER_SHOWED";
    private static final String PROP_SNOW_TYPE = "PROP_SNOW_TYPE";
    private static final String PROP_BAD_STATION = "bad_station_4";
    private static final String PROP_INCREMENT_FAVORITE = "increment_favorite_4";
    private static final String PROP_SELECTED_TAB = "selected_tab";
    private static final String PROP_COUNTY_CODE = "country_code";
    private static final String PROP_FORWARD_SERVER = "PROP_FORWARD_SERVER";
    private static final String PROP_USER_IP_INFO = "PROP_USER_IP_INFO";
    private static final String PROP_INPUT_FILTERS = "input_filters";
    private static final String PROP_FILTER = "filter";

    /**
     * In-memory copies filled on the first read and overwritten by the setters, so repeat reads
     * skip SharedPreferences.
     */
    private static volatile Boolean remForwardServer;
    private static volatile Integer remSnowType;

    /**
     * Each accessor looks the file up again through the application context, so App.getContext()
     * must be available before any call.
     */
    private static SharedPreferences getSharedPreferences() {
        return App.getContext().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }

    private static String getStringValue(String name, String defaultValue) {
        return getSharedPreferences().getString(name, defaultValue);
    }

    private static long getLongValue(String name, long defaultValue) {
        return getSharedPreferences().getLong(name, defaultValue);
    }

    private static int getIntValue(String name, int defaultValue) {
        return getSharedPreferences().getInt(name, defaultValue);
    }

    private static boolean getBooleanValue(String name, boolean defaultValue) {
        return getSharedPreferences().getBoolean(name, defaultValue);
    }

    /**
     * An absent key passes a null string to Gson, which returns null, so callers must handle null;
     * text that is not valid JSON makes Gson throw.
     */
    private static <T> T getObjectValue(String name, Class<T> clazz) {
        return GSON.fromJson(getSharedPreferences().getString(name, null),
                clazz);
    }

    /**
     * Version for generic types such as maps, whose element types a plain Class cannot carry.
     */
    private static <T> T getObjectValue(String name, Type type) {
        return GSON.fromJson(getSharedPreferences().getString(name, null),
                type);
    }

    /**
     * apply() updates the in-memory store at once and writes to disk in the background, so a read
     * right after a set already sees the new value.
     */
    private static void setValue(String name, int value) {
        getSharedPreferences().edit().putInt(name, value).apply();
    }

    /**
     * Doubles are stored as their string form, so they must be read back with getStringValue and
     * parsed.
     */
    private static void setValue(String name, double value) {
        setValue(name, Double.toString(value));
    }

    private static void setValue(String name, long value) {
        getSharedPreferences().edit().putLong(name, value).apply();
    }

    private static void setValue(String name, String value) {
        getSharedPreferences().edit().putString(name, value).apply();
    }

    private static void setValue(String name, boolean value) {
        getSharedPreferences().edit().putBoolean(name, value).apply();
    }

    private static void removeKey(String name) {
        getSharedPreferences().edit().remove(name).apply();
    }

    private static <T> void setObject(String name, T info) {
        getSharedPreferences().edit().putString(name,
                GSON.toJson(info)).apply();
    }

    /**
     * Value 2 follows the system night mode and counts as light only when night mode is off; value
     * 0 is always light; any other value is dark.
     */
    public static boolean isCurrentThemeLight(Context context) {
        int myTheme = getMyTheme();
        if (myTheme == 2) {
            return (context.getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;

        } else if (myTheme == 0) {
            return true;
        }
        return false;

    }

    /**
     * Android 10 (Q) and later default to 2, following the system; older versions default to 0,
     * which isLightTheme treats as light.
     */
    public static int getMyTheme() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? getIntValue(PROP_MY_THEME, 2)
                : getIntValue(PROP_MY_THEME, 0);
    }

    public static void setMyTheme(int myTheme) {
        setValue(PROP_MY_THEME, myTheme);
    }

    public static int getSelectedTab() {
        return getIntValue(PROP_SELECTED_TAB, 0);
    }

    public static void setSelectedTab(int tab) {
        setValue(PROP_SELECTED_TAB, tab);
    }

    public static void clear() {
        getSharedPreferences().edit().clear().apply();
    }

    public static long getSyncLastTime() {
        return getLongValue(PROP_SYNC_LAST_TIME, 0);
    }

    public static void setSyncLastTime(long value) {
        setValue(PROP_SYNC_LAST_TIME, value);
    }

    public static boolean isPayed() {
        return getBooleanValue(PROP_PAYED, false);
    }

    public static void setPayed(boolean payed) {
        setValue(PROP_PAYED, payed);
    }

    public static long getLastPayDate() {
        return getLongValue(PROP_LAST_PAY_DATE, 0);
    }

    public static void setLastPayDate() {
        setValue(PROP_LAST_PAY_DATE, System.currentTimeMillis());
    }

    /**
     * Stored values of 2000 and 2500 are reported as 3000, which is also the default; for example
     * a stored 2500 yields 3000, while 4000 is returned unchanged.
     */
    public static long getBufferSize() {
        long value = getLongValue(PROP_BUFFER_SIZE, 3000);
        if (value == 2_000 || value == 2_500) {
            return 3000;
        }
        return value;
    }

    public static void setBufferSize(long value) {
        setValue(PROP_BUFFER_SIZE, value);
    }

    public static boolean isDisabledBanner() {
        return getBooleanValue(PROP_DISABLED_BANNER, false);
    }

    public static void setDisabledBanner(boolean disabledBanner) {
        setValue(PROP_DISABLED_BANNER, disabledBanner);
    }

    public static int getEqualizerPreset() {
        return getIntValue(PROP_EQUALIZER_PRESET, 0);
    }

    /**
     * Preset 0 means the user's saved custom equalizer; if none was saved, preset 0 is built
     * instead. Any other position is built directly from that preset.
     */
    public static MediaPlayer.Equalizer getEqualizer() {
        int presetPos = getEqualizerPreset();
        if (presetPos == 0) {
            final PrefEqualizerHolder value = getObjectValue(PROP_EQUALIZER_SAVED, PrefEqualizerHolder.class);
            return value != null ? value.getEqualizer() : EqualizerGenres.createFromPreset(0);
        }
        return EqualizerGenres.createFromPreset(presetPos);
    }

    public static void setEqualizerPreset(int equalizerPreset) {
        setValue(PROP_EQUALIZER_PRESET, equalizerPreset);
    }

    public static boolean isEqualizerEnabled() {
        return getBooleanValue(PROP_EQUALIZER_ENABLED, false);
    }

    public static void setEqualizerEnabled(boolean enabled) {
        setValue(PROP_EQUALIZER_ENABLED, enabled);
    }

    public static void saveEqualizer(MediaPlayer.Equalizer equalizer) {
        setObject(PROP_EQUALIZER_SAVED, PrefEqualizerHolder.from(equalizer));
    }

    /**
     * The stored value -1 stands for "no duration", since the preference can't hold null; any
     * negative value comes back as null.
     */
    public static Long getTimerDuration() {
        long duration = getLongValue(PROP_TIMER_DURATION, -1);
        return duration < 0 ? null : duration;
    }

    /**
     * Null removes the key, so the -1 default takes over and the getter returns null.
     */
    public static void setTimerDuration(Long duration) {
        if (duration == null) {
            removeKey(PROP_TIMER_DURATION);
        } else {
            setValue(PROP_TIMER_DURATION, duration);
        }
    }

    public static long getFirstLaunchDate() {
        return getLongValue(PROP_FIRST_LAUNCH_DATE, 0);
    }

    public static void setFirstLaunchDate() {
        setValue(PROP_FIRST_LAUNCH_DATE, System.currentTimeMillis());
    }

    public static long getLaunchCount() {
        return getLongValue(PROP_LAUNCH_APP_COUNT, 0);
    }

    /**
     * Returns the new count, not the old one; for example a stored 4 is written back as 5 and 5 is
     * returned.
     */
    public static long saveLaunchCount() {
        long launchCount = getLaunchCount();
        setValue(PROP_LAUNCH_APP_COUNT, ++launchCount);
        return launchCount;
    }

    /**
     * Two storage formats are accepted: text starting with "{" is read as a JSON Station, anything
     * else is Base64-decoded and wrapped as a flatbuffer station. Any failure in either path
     * yields null, as does a missing key.
     */
    public static IStation getLastPlayingStation() {
        try {
            final String stored = getStringValue(PROP_LAST_PLAYING_STATION, null);
            if (stored == null) {
                return null;
            }
            if (stored.startsWith("{")) {
                return GSON.fromJson(stored, Station.class);
            }
            return FbStation.getRootAsFbStation(ByteBuffer.wrap(Base64.decode(stored, Base64.DEFAULT)));
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Flatbuffer stations are saved as the Base64 of their buffer's backing array, and other
     * stations as JSON of a Station copy; the getter tells the two apart by the leading "{".
     * Returns false if encoding or writing threw.
     */
    public static boolean saveLastPlayingStation(IStation station) {
        try {
            if (station == null) {
                removeKey(PROP_LAST_PLAYING_STATION);
            } else {
                if (station instanceof FbStation) {
                    setValue(PROP_LAST_PLAYING_STATION, Base64.encodeToString(((FbStation) station).getByteBuffer().array(), Base64.DEFAULT));
                } else {
                    setValue(PROP_LAST_PLAYING_STATION, GSON.toJson(Station.buildFrom(station)));
                }
            }
            return true;
        } catch (Exception e) {
            Dog.e("saveLastPlayingStation", e);
            return false;
        }
    }

    public static int getLastPlayingStationPos() {
        return getIntValue(PROP_LAST_PLAYING_STATION_POS, 0);
    }

    public static void saveLastPlayingStationPos(int pos) {
        setValue(PROP_LAST_PLAYING_STATION_POS, pos);
    }

    /**
     * Kept per station under a key built from the id, for example id 42 uses "playing_42";
     * stations never set read 0.
     */
    public static int getPlayingStreamPos(int id) {
        return getIntValue("playing_" + id, 0);
    }

    public static void setPlayingStreamPos(int id, int pos) {
        setValue("playing_" + id, pos);
    }

    public static long getLastHelpProjectVisibleDate() {
        return getLongValue(PROP_LAST_HELP_PROJECT_VISIBLE_DATE, 0);
    }

    public static void setLastHelpProjectVisibleDate() {
        setValue(PROP_LAST_HELP_PROJECT_VISIBLE_DATE, System.currentTimeMillis());
    }

    public static long getFreeEndTime() {
        return getLongValue(PROP_FREE_END_TIME, 0);
    }

    public static void setFreeEndTime(long freeEndTime) {
        setValue(PROP_FREE_END_TIME, freeEndTime);
    }

    public static int getLaunchMode() {
        return getIntValue(PROP_LAUNCH_MODE, 0);
    }

    public static void setLaunchMode(int mode) {
        setValue(PROP_LAUNCH_MODE, mode);
    }


    public static boolean isPromoBannerShowed() {
        return getBooleanValue(PROP_IS_PROMO_BANNER_SHOWED, false);
    }

    public static void setPromoBannerShowed(boolean show) {
        setValue(PROP_IS_PROMO_BANNER_SHOWED, show);
    }

    /**
     * Only the first call reads SharedPreferences; later calls return the cached value.
     */
    public static int getSnowType() {
        if (remSnowType == null) {
            remSnowType = getIntValue(PROP_SNOW_TYPE, 0);
        }
        return remSnowType;
    }

    public static void setSnowType(int type) {
        remSnowType = type;
        setValue(PROP_SNOW_TYPE, type);
    }

    /**
     * Missing data yields a new empty map; changes to the returned map are kept only once it is
     * passed back to setBadStations.
     */
    public static Map<Integer, Integer> getBadStations() {
        final Map<Integer, Integer> value = getObjectValue(PROP_BAD_STATION, new TypeToken<HashMap<Integer, Integer>>() {
        }.getType());
        return value == null ? new HashMap<>(1) : value;
    }

    public static void setBadStations(Map<Integer, Integer> badStations) {
        setObject(PROP_BAD_STATION, badStations);
    }

    public static Map<Integer, Integer> getIncrementFavorite() {
        final Map<Integer, Integer> value = getObjectValue(PROP_INCREMENT_FAVORITE, new TypeToken<HashMap<Integer, Integer>>() {
        }.getType());
        return value == null ? new HashMap<>(1) : value;
    }

    public static void setIncrementFavorite(Map<Integer, Integer> incrementFavorite) {
        setObject(PROP_INCREMENT_FAVORITE, incrementFavorite);
    }

    public static String getCountryCode() {
        return getStringValue(PROP_COUNTY_CODE, null);
    }

    public static void setCountryCode(String code) {
        setValue(PROP_COUNTY_CODE, code);
    }

    /**
     * Synchronized so that the first read and the caching happen under one lock; the setter
     * doesn't take the lock and replaces the cached value directly.
     */
    public static synchronized boolean getForwardServer() {
        if (remForwardServer == null) {
            remForwardServer = getBooleanValue(PROP_FORWARD_SERVER, false);
        }
        return remForwardServer;
    }

    public static void setForwardServer(boolean forward) {
        remForwardServer = forward;
        setValue(PROP_FORWARD_SERVER, forward);
    }

    /**
     * A null argument leaves the previously stored row unchanged.
     */
    public static void setIpInfoData(IpInfo ipInfo) {
        if (ipInfo == null) {
            return;
        }
        setValue(PROP_USER_IP_INFO, ipInfo.getRow());
    }

    public static String getIpInfoData() {
        return getStringValue(PROP_USER_IP_INFO, "NO IP INFO");
    }


    /**
     * May return null when nothing has been stored, unlike getFilter, which falls back to a new
     * Filter.
     */
    public static InputFilters getInputFilters() {
        return getObjectValue(PROP_INPUT_FILTERS, InputFilters.class);
    }

    public static void setInputFilters(InputFilters filters) {
        setObject(PROP_INPUT_FILTERS, filters);
    }

    public static Filter getFilter() {
        final Filter filter = getObjectValue(PROP_FILTER, Filter.class);
        return filter == null ? new Filter() : filter;
    }

    public static void setFilter(Filter filter) {
        setObject(PROP_FILTER, filter);
    }
}
