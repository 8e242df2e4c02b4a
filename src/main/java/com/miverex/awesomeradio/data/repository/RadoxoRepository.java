/*
 * Fetches a station's playlist JSON with RxJava and maps it into Song objects. getPlaylist builds
 * the request address from the station id and reads the body with a shared Gson instance into the
 * private RadoxoPlaylistResponse, RadoxoPlaylistData and RadoxoPlaylistItem classes. It copies
 * each usable item into a Song, using firstNotBlank to prefer song over title and song_image over
 * image. The work is subscribed on the io scheduler, and a parsing failure yields an empty list
 * rather than an error.
 */
package com.miverex.awesomeradio.data.repository;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.miverex.awesomeradio.data.entity.Song;
import com.miverex.awesomeradio.data.remote.ApiClient;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;
import com.miverex.awesomeradio.util.Dog;
import com.miverex.awesomeradio.util.Objects;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class RadoxoRepository {

    /**
     * The station id and /playlist are appended, so station 42 is read from this base followed by
     * 42/playlist.
     */
    private static final String PLAYLIST_URL = "https://api.radoxo.com/api/stations/";
    /**
     * One Gson instance serves every call; Gson instances are thread-safe, so concurrent requests
     * on the io scheduler can share it.
     */
    private static final Gson GSON = new Gson();

    public static Single<ApiResponse<List<Song>>> getPlaylist(long stationId) {
        return ApiClient.SERVICE_API.getSite(PLAYLIST_URL + stationId + "/playlist")
                .map((ResponseBody body) -> {
                    ApiResponse<List<Song>> apiResponse = new ApiResponse<>();
                    // data starts as an empty list, so the early returns below and a caught
                    // exception all return an empty, non-null playlist.
                    apiResponse.data = new ArrayList<>();

                    try {
                        RadoxoPlaylistResponse response = GSON.fromJson(body.string(), RadoxoPlaylistResponse.class);
                        // Gson returns null for an empty body, which ends here with an empty list.
                        if (response == null) {
                            return apiResponse;
                        }

                        if (response.data == null || Objects.isBlank(response.data.playlist)) {
                            return apiResponse;
                        }

                        for (RadoxoPlaylistItem item : response.data.playlist) {
                            if (item == null) {
                                continue;
                            }

                            String song = firstNotBlank(item.song, item.title);
                            String artist = item.artist;
                            String image = firstNotBlank(item.songImage, item.image);

                            // An item is skipped when Objects.isBlank rejects its song, artist,
                            // image and time values.
                            if (Objects.isBlank(song, artist, image, item.timeCreate)) {
                                continue;
                            }

                            Song instance = new Song();
                            instance.setSong(song);
                            instance.setArtist(artist);
                            instance.setImage(image);

                            // time_create is stored as its plain decimal text with no time
                            // formatting, so 12345 becomes 12345; a missing value leaves the
                            // song's time unset.
                            if (item.timeCreate != null) {
                                instance.setTime(String.valueOf(item.timeCreate));
                            }

                            apiResponse.data.add(instance);
                        }
                    } catch (Exception e) {
                        Dog.e("RadoxoRepository", e);
                    } finally {
                        // Closes the body on every path, including the early returns above and a
                        // caught exception.
                        body.close();
                    }

                    return apiResponse;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns the first argument, checked left to right, for which Objects.isNotBlank holds.
     * Returns null if none does or the array itself is null, so for (null, Hello) it returns
     * Hello.
     */
    private static String firstNotBlank(String... values) {
        if (values == null) {
            return null;
        }

        for (String value : values) {
            if (Objects.isNotBlank(value)) {
                return value;
            }
        }

        return null;
    }

    private static class RadoxoPlaylistResponse {
        @SerializedName("status")
        int status;

        @SerializedName("data")
        RadoxoPlaylistData data;
    }

    private static class RadoxoPlaylistData {
        @SerializedName("playlist")
        List<RadoxoPlaylistItem> playlist;
    }

    private static class RadoxoPlaylistItem {
        @SerializedName("song")
        String song;

        @SerializedName("title")
        String title;

        @SerializedName("artist")
        String artist;

        @SerializedName("image")
        String image;

        @SerializedName("song_image")
        String songImage;

        /**
         * Boxed Long, so a missing time_create stays null and can be told apart from zero.
         */
        @SerializedName("time_create")
        Long timeCreate;
    }

}
