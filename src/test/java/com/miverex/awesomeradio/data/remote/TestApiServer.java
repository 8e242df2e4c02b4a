package com.miverex.awesomeradio.data.remote;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;

import radioapi.RadioApiServer;

/**
 * One radio API stand-in per class loader, on a free port. ApiClient reads the base URL once, so
 * a test calls get() before anything touches ApiClient.
 */
public final class TestApiServer {
    private static RadioApiServer server;
    private static int port;

    public static synchronized RadioApiServer get() {
        if (server == null) {
            try {
                server = RadioApiServer.start(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            port = URI.create(server.url()).getPort();
            System.setProperty(ApiClient.PROP_API_URL, server.url());
            System.setProperty("awesomeradio.image.url", server.url() + "radio/images/");
        }
        return server;
    }

    /** Takes the server away; the next get() starts a new one on the same port (ApiClient's URL). */
    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
