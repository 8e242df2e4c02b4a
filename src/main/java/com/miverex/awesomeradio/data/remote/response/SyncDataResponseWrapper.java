package com.miverex.awesomeradio.data.remote.response;

/**
 * Pairs the sync response with the URL it was requested from.
 */
public class SyncDataResponseWrapper {
    public ApiResponse<SyncData> apiResponse;
    /**
     * Both fields are public and mutable, and the constructor stores them as passed.
     */
    public String url;

    public SyncDataResponseWrapper(ApiResponse<SyncData> apiResponse,
            String url) {
        this.apiResponse = apiResponse;
        this.url = url;
    }
}
