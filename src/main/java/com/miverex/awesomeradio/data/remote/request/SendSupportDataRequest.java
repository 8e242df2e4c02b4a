/*
 * Gson writes each map as a JSON object with its integer keys as strings, so {7: 3} becomes
 * {"7":3}; a null map is left out of the body.
 */
package com.miverex.awesomeradio.data.remote.request;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Listening statistics upload: plays per station id and bad-station marks per station id.
 */
public class SendSupportDataRequest {
    @SerializedName("increment_favorite") public Map<Integer, Integer> incrementMap;
    @SerializedName("bad_station") public Map<Integer, Integer> badMap;

    public SendSupportDataRequest(Map<Integer, Integer> incrementMap, Map<Integer, Integer> badMap) {
        this.incrementMap = incrementMap;
        this.badMap = badMap;
    }
}
