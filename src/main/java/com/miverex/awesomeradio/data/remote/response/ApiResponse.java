/*
 * Gson fills error, error_name and data from the answer. When error is absent it stays 0, so
 * isSuccess reports success, while errorName and data remain null.
 */
package com.miverex.awesomeradio.data.remote.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the radio API's JSON answers. Error 0 is success, so a response built locally with
 * the no-argument constructor counts as successful.
 */
public class ApiResponse<T> {
    @SerializedName("error") public int error;
    @SerializedName("error_name") public String errorName;
    @SerializedName("data") public T data;

    public ApiResponse() {
    }

    public ApiResponse(int error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return error == 0;
    }

    public String getErrorName() {
        return errorName;
    }
}
