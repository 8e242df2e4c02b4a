/*
 * isEmpty treats null and whitespace-only codes alike, so "  " counts as empty. getRow serializes
 * with Gson, which drops a null country, so an empty answer gives "{}".
 */
package com.miverex.awesomeradio.data.remote.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Where the request came from, as the API's ip lookup answers it. country is an ISO-2 code.
 */
public class IpInfo {
    @SerializedName("country") public String country;

    public boolean isEmpty() {
        return country == null || country.trim().isEmpty();
    }

    /**
     * The whole answer as JSON text, as it is kept in the preferences and the crash log.
     */
    public String getRow() {
        return new Gson().toJson(this);
    }
}
