/*
 * Gson model for a last-song reply. getLastSong returns last_song, or falls back to song when
 * last_song is blank.
 */
package com.miverex.awesomeradio.data.entity;

import com.google.gson.annotations.SerializedName;

import com.miverex.awesomeradio.util.Objects;

public class LastSong {
    @SerializedName("last_song")private String lastSong = "";

    @SerializedName("song")private String song = "";

    public String getLastSong() {
        if(Objects.isBlank(lastSong))
            return song;
        return lastSong;
    }
}
