/*
 * Mutable snapshot of what the player shows and plays: artwork, texts, navigation flags, station
 * identity, favorite state and the station's streams.
 */
package com.miverex.awesomeradio.data.entity;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PlayerState {
    public Bitmap bitmap;
    public String text = "";
    public String title = "";
    public boolean havePrevious;
    public boolean haveNext;
    public boolean isPlaying;
    public int stationType;
    public int stationPos;
    public int stationId;
    public boolean isFavorite;
    public long playlistId;

    public String playingStream = "";
    public String playingStreamType = "";
    public List<String> streamsList = new ArrayList<>(1);
    public List<String> streamsTypeList = new ArrayList<>(1);

    /**
     * Resets every field to the defaults a new instance has. The stream lists are replaced, not
     * cleared, so lists handed out earlier keep their contents.
     */
    public void cleanAll() {
        bitmap = null;
        title = "";
        text = "";
        havePrevious = false;
        haveNext = false;
        isPlaying = false;
        stationType = 0;
        stationPos = 0;
        stationId = 0;
        isFavorite = false;
        playlistId = 0;
        playingStream = "";
        playingStreamType = "";
        streamsList = new ArrayList<>(1);
        streamsTypeList = new ArrayList<>(1);
    }

    /**
     * A zero playlistId means no playlist; any other value, even a negative one, counts as a
     * playlist.
     */
    public boolean isHavePlaylist(){
        if(playlistId != 0) return true;
        else return false;
    }


}
