/*
 * Error value for asynchronous work, made of a numeric code and an optional description, with
 * shared CONNECTION and DATA instances for the two defined codes.
 */
package com.miverex.awesomeradio.data.entity.engine;

import com.miverex.awesomeradio.util.Objects;

public class AsyncError {
    public final static int CODE_DATA = 2000;
    public final static int CODE_CONNECTION = 2000 + 1;

    public int code;
    public String desc;

    public final static AsyncError CONNECTION = new AsyncError(CODE_CONNECTION);
    public final static AsyncError DATA = new AsyncError(CODE_DATA);

    public AsyncError(int code) {
        this.code = code;
    }

    public AsyncError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public AsyncError(String desc) {
        this.desc = desc;
    }

    /**
     * A desc that Objects.isNotBlank accepts gives a new error with code 0, which
     * isConnectionError reports as false; otherwise every caller gets the one shared DATA
     * instance.
     */
    public static AsyncError error(String desc) {
        return Objects.isNotBlank(desc) ? new AsyncError(desc) : DATA;
    }

    public static AsyncError error(String desc, int code) {
        return new AsyncError(code, desc);
    }

    public boolean isConnectionError() {
        return code == CODE_CONNECTION;
    }
}
