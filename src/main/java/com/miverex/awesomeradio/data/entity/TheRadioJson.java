/*
 * Gson model of a reply with a result flag and a list of items. Each item carries a time, a title
 * and, under title_info, a separate song and artist.
 */
package com.miverex.awesomeradio.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TheRadioJson {
    @SerializedName("result") public boolean result;
    @SerializedName("list") public List<TheRadioItem> list;

    public static class TheRadioItem{
        @SerializedName("time") public String time;
        @SerializedName("title") public String title;
        @SerializedName("title_info") public TheRadioTitle titleInfo;

        public static class TheRadioTitle{
            @SerializedName("song") public String song;
            @SerializedName("artist") public String artist;
        }
    }
}
