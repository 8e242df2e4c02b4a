package com.miverex.awesomeradio.data.remote;

import java.io.IOException;
import java.io.UncheckedIOException;

import radioapi.RadioApiServer;

/**
 * One radio API stand-in per class loader, on a free port. ApiClient reads the base URL once, so
 * a test calls get() before anything touches ApiClient.
 */
public final class TestApiServer {
    private static RadioApiServer server;

    public static synchronized RadioApiServer get() {
        if (server == null) {
            try {
                server = RadioApiServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(ApiClient.PROP_API_URL, server.url());
        }
        return server;
    }
}
