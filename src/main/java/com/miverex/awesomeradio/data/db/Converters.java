/*
 * Room calls these static pairs to store Station fields. Each list goes through Gson in both
 * directions and each date through its millisecond count, and null passes through as null both
 * ways.
 */
package com.miverex.awesomeradio.data.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;

/**
 * Column forms of the Station fields SQLite has no type for: lists as JSON arrays, dates as epoch
 * milliseconds.
 */
public class Converters {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromList(List<String> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<String> toList(String json) {
        // The anonymous TypeToken keeps the List<String> element type, which erasure would drop
        // from a plain List.class.
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    @TypeConverter
    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date toDate(Long time) {
        return time == null ? null : new Date(time);
    }
}
