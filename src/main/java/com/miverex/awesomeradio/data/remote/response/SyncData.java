/*
 * Gson fills the field from the "sync_last_time" key; if the key is absent it stays 0.
 */
package com.miverex.awesomeradio.data.remote.response;

import com.google.gson.annotations.SerializedName;

/**
 * Time of the server's last catalogue change; a new value means the station file changed.
 */
public class SyncData {
    @SerializedName("sync_last_time") public long syncLastTime;
}
