/*
 * Gson model that holds a single songs string from a reply.
 */
package com.miverex.awesomeradio.data.entity;

import com.google.gson.annotations.SerializedName;

public class XmlSongs {

    @SerializedName("songs") public String songs;

}
