/*
 * Read-only view of a radio station, shared by the station classes, including its main stream,
 * extra streams and playlist. It also defines a key and two type codes, 1 for filter lists and 2
 * for favorites.
 */
package com.miverex.awesomeradio.data.entity;

import java.util.List;

public interface IStation {
    String EXTRA_TYPE = "EXTRA_TYPE";
    int TYPE_FILTER = 1;
    int TYPE_FAVORITE = 2;

    int id();
    String city();
    String country();
    int continent();
    String title();
    String fm();
    String fmPrefix();
    String genres();
    String stream();
    List<String> streamList();
    String streamType();
    List<String> streamTypeList();
    String playingStream();
    String playingStreamType();
    List<String> additionalStreamList();
    List<String> additionalStreamTypeList();

    long playlistId();
}
