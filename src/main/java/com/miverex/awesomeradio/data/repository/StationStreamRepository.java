/*
 * Keeps a process-wide cache of server-provided stream URLs and turns a station's playingStream
 * value into the URL a player should open. checkStationUrlBeforeReconnect starts at most one
 * lookup per station-and-stream key, uses remoteUrlsProgress as the in-flight marker, and lets
 * RemoteUrlObserver fill remoteUrls. findRemoteUrl reads that cache through the same key format.
 * getStream either scrapes a page described by a JSON DynamicLink or trims a plain URL, and hands
 * the result to the emitter.
 */
package com.miverex.awesomeradio.data.repository;

import android.support.v4.media.MediaMetadataCompat;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.a_2;
import com.google.gson.Gson;
import com.miverex.awesomeradio.data.entity.DynamicLink;
import com.miverex.awesomeradio.data.entity.IStation;
import com.miverex.awesomeradio.data.remote.ApiClient;
import com.miverex.awesomeradio.util.Objects;
import com.miverex.awesomeradio.util.player.MediaPlayerWrapper;
import com.miverex.awesomeradio.util.rx.SimpleDisposableSingleObserver;

import j5.s_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public class StationStreamRepository {
    /**
     * Created eagerly; get() always returns this one instance, so RemoteUrlObserver and every
     * caller share the same two collections.
     */
    private static final StationStreamRepository instance = new StationStreamRepository();

    public static StationStreamRepository get() {
        return instance;
    }

    /**
     * Maps a key to its stored URL and is filled only by RemoteUrlObserver; being a concurrent
     * map, the observer's writes and findRemoteUrl's reads need no extra locking.
     */
    final ConcurrentHashMap<String, String> remoteUrls = new ConcurrentHashMap<>();
    /**
     * Holds keys whose lookup is in flight or waiting out its retry delay; add returning false is
     * what stops a duplicate request.
     */
    final Set<String> remoteUrlsProgress = Collections.synchronizedSet(new HashSet<>());

    public void checkStationUrlBeforeReconnect(MediaMetadataCompat.b_2 mediaMetaDataHolder) {
        a_2 remoteConfig = a_2.g();
        // The whole check is switched off unless the boolean key
        // check_station_url_before_reconnect_2 is true.
        if (!remoteConfig.f("check_station_url_before_reconnect_2")) {
            return;
        }

        MediaMetadataCompat meta = mediaMetaDataHolder.a();
        long stationId = meta.e("METADATA_KEY_STATION_ID");
        String stationPlayingStream = meta.g("METADATA_KEY_STATION_PLAYING_STREAM");
        // Skips stations without a positive id and streams that are blank or the literal
        // "unknown", which is what getStream emits when scraping fails.
        if (stationId <= 0 || Objects.isBlank(stationPlayingStream) || "unknown".equalsIgnoreCase(stationPlayingStream))
            return;

        final String stationUrlKey = stationUrlKey(stationId, stationPlayingStream);
        if (remoteUrls.containsKey(stationUrlKey))
            return;

        // Adding to the synchronized set is atomic, so when two calls race for one key only one of
        // them sends the request.
        if (!remoteUrlsProgress.add(stationUrlKey))
            return;

        ApiClient.SERVICE_API_SCALARS
                .getStationUrl(stationId, stationPlayingStream)
                .r(C5.a_2.c())
                .m(l5.a_2.a())
                .a(new RemoteUrlObserver(this, stationUrlKey));
    }

    public void clearRemoteUrls() {
        remoteUrls.clear();
    }

    public String findRemoteUrl(long stationId, String stationPlayingStream) {
        return remoteUrls.get(stationUrlKey(stationId, stationPlayingStream));
    }

    private String stationUrlKey(long stationId, String stationPlayingStream) {
        return stationId + "-" + Objects.noNullStr(stationPlayingStream).trim();
    }

    public void getStream(IStation station, final s_2 emitter, final MediaPlayerWrapper player) {
        String stationUrl = station.playingStream();

        // A value starting with "{" is parsed as a JSON DynamicLink: its site is downloaded and
        // its regex pulls out the URL. The player is paused first, while this runs.
        if (stationUrl.startsWith("{")) {
            player.pause();
            Gson gson = new Gson();
            final DynamicLink dynamicLink = gson.fromJson(stationUrl, DynamicLink.class);

            ApiClient.SERVICE_API.getSite(dynamicLink.site)
                    .r(C5.a_2.c())
                    .a(new SimpleDisposableSingleObserver<ResponseBody>() {
                        @Override
                        public void onSuccess(@NonNull ResponseBody responseBody) {
                            try {
                                String site = responseBody.string();
                                Pattern p = Pattern.compile(dynamicLink.regex);
                                Matcher m = p.matcher(site);
                                // Only capture group 1 of the first match is used. No match, an
                                // empty group, a read or pattern exception, or a failed request
                                // all emit "unknown" instead of an error.
                                if (m.find()) {
                                    String url = m.group(1);
                                    if (url != null) {
                                        // Turns "&amp;" back into "&" and drops every backslash
                                        // from the matched text.
                                        url = url.replace("&amp;", "&").replace("\\", "");
                                        emitter.onSuccess(url);
                                    } else {
                                        emitter.onSuccess("unknown");
                                    }
                                } else {
                                    emitter.onSuccess("unknown");
                                }
                            } catch (Exception e) {
                                emitter.onSuccess("unknown");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            emitter.onSuccess("unknown");
                        }
                    });
        } else {
            // A plain URL is passed through with the same single stream.nsv suffix trimming as
            // RemoteUrlObserver.
            if (stationUrl.endsWith("stream.nsv")) {
                stationUrl = stationUrl.substring(0, stationUrl.length() - "stream.nsv".length());
            } else if (stationUrl.endsWith("stream.nsv/")) {
                stationUrl = stationUrl.substring(0, stationUrl.length() - "stream.nsv/".length());
            }
            emitter.onSuccess(stationUrl);
        }
    }

}
