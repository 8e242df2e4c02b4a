/*
 * Starts one RadioApiServer lazily per class loader and points the app's API and image URLs at it
 * through system properties. get() must run before ApiClient is first touched, because ApiClient
 * reads its URL only once. stop() drops the server, and the next get() restarts it on the
 * remembered port so that URL stays valid. loadStations() drives StationRepository through
 * download, filter reset and filtered read to produce the current playlist.
 */
package com.miverex.awesomeradio.data.remote;

import static com.miverex.awesomeradio.TestLooper.idle;

import com.miverex.awesomeradio.data.entity.Filter;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.repository.StationRepository;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.List;

import radioapi.RadioApiServer;

/**
 * One radio API stand-in per class loader, on a free port. ApiClient reads the base URL once, so
 * a test calls get() before anything touches ApiClient.
 */
public final class TestApiServer {
    private static RadioApiServer server;
    /**
     * It is 0 until a server has started; after that it holds the bound port, which later starts
     * reuse.
     */
    private static int port;

    public static synchronized RadioApiServer get() {
        if (server == null) {
            try {
                server = RadioApiServer.start(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // The real port is read back from the server's URL and kept, so a restart after stop()
            // matches the URL already handed to ApiClient.
            port = URI.create(server.url()).getPort();
            System.setProperty(ApiClient.PROP_API_URL, server.url());
            // The image base is the server URL plus radio/images/, so image URLs in its data
            // resolve locally.
            System.setProperty("awesomeradio.image.url", server.url() + "radio/images/");
        }
        return server;
    }

    /**
     * The stand-in's five stations, unfiltered, most listened first.
     */
    public static List<IStation> loadStations() {
        // Pending main-looper work runs first, so app setup has finished before the repository is
        // used.
        idle();
        StationRepository repository = StationRepository.get();
        repository.getStations().blockingGet();
        // A fresh Filter drops whatever filter an earlier test left in place.
        repository.setFilter(new Filter());
        repository.getFilteredStationsFromFile().blockingGet();
        return repository.getCurrentPlayList().blockingGet();
    }

    /** Takes the server away; the next get() starts a new one on the same port (ApiClient's URL). */
    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
