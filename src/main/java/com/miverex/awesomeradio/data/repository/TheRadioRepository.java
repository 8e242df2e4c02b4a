/*
 * Loads a station's playlist in two requests. getTheRadioPage fetches the page named by pls, and
 * requestPlaylist scrapes a form token and session cookies from it and asks for the JSON playlist
 * with them. parsePlaylist then turns up to 30 entries into Songs with local times. The token and
 * cookie sit in static fields that every call overwrites.
 */
package com.miverex.awesomeradio.data.repository;

import com.miverex.awesomeradio.data.entity.Song;
import com.miverex.awesomeradio.data.entity.TheRadioJson;
import com.miverex.awesomeradio.data.remote.ApiClient;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;

import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import retrofit2.Response;

public class TheRadioRepository {
    private static String globalCookie;
    private static String globalXToken;

    public static Single<ApiResponse<List<Song>>> getPlaylist(final long stationId, final String pls) {
        return ApiClient.SERVICE_API_SCALARS.getTheRadioPage(pls)
                .flatMap(response -> requestPlaylist(stationId, response))
                .map(TheRadioRepository::parsePlaylist)
                .subscribeOn(Schedulers.io());
    }

    // reads the form token and session cookies from the page, then requests the playlist with them
    private static SingleSource<TheRadioJson> requestPlaylist(long stationId, Response response) throws Exception {
        String html = (String) response.body();
        String tokenPrefix = "name=\"_token\" value=\"";
        // The token is the text after name="_token" value=" up to the next quote and bracket, e.g.
        // value="abc"> gives abc.
        int posXToken = html.indexOf(tokenPrefix) + tokenPrefix.length();
        String tokenPart = html.substring(posXToken);
        globalXToken = tokenPart.substring(0, tokenPart.indexOf("\">"));
        // Each Set-Cookie header contributes only its part before the first semicolon, and the
        // parts are joined with semicolons: "a=1; Path=/" and "b=2; HttpOnly" give "a=1;b=2".
        List<String> headers = response.headers().toMultimap().get("set-cookie");
        globalCookie = "";
        for (int i = 0; i < headers.size(); i++) {
            String header = headers.get(i);
            globalCookie += header.split(";")[0];
            if (i < headers.size() - 1) {
                globalCookie += ";";
            }
        }
        String requestKeyPrefix = "\"key\":\"";
        int posRequestKey = html.indexOf(requestKeyPrefix) + requestKeyPrefix.length();
        html = html.substring(posRequestKey);
        String requestKey = html.substring(0, html.indexOf("\""));

        return ApiClient.SERVICE_API.getTheRadioPlaylist(stationId, globalXToken, globalCookie);
    }

    private static ApiResponse<List<Song>> parsePlaylist(TheRadioJson theRadioJson) throws Exception {
        ApiResponse<List<Song>> response = new ApiResponse<>();
        response.data = new ArrayList<>();

        // One formatter is reused for every entry by switching its zone before parsing and before
        // formatting; e.g. "12:00" read in GMT+3 prints as "10:00" on a device in GMT+1.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
        if(theRadioJson.list != null) {
            int i = 0;
            for (TheRadioJson.TheRadioItem theRadioItem : theRadioJson.list) {
                Song song = new Song();
                String artist = theRadioItem.titleInfo.artist;
                // The item's title is the fallback artist when titleInfo.artist is null or empty.
                if (artist != null && !artist.isEmpty()) {
                    song.setArtist(theRadioItem.titleInfo.artist);
                } else {
                    song.setArtist(theRadioItem.title);
                }
                song.setSong(theRadioItem.titleInfo.song);

                // times come in GMT+3, convert them to the local time zone
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+3"));
                Date date = dateFormat.parse(theRadioItem.time);
                dateFormat.setTimeZone(TimeZone.getDefault());

                song.setTime(dateFormat.format(date));

                response.data.add(song);

                // Stops after 30 songs; shorter lists are copied whole, and a null list gives an
                // empty result.
                if(++i == 30) {
                    break;
                }
            }
        }
        return response;
    }
}
