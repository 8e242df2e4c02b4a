/*
 * Fetches a station's daily playlist page and scrapes it into an ApiResponse of Songs. Every li
 * element becomes one Song, even when it has no track name or date. The .name_track text is split
 * into artist and title at the first " - ", and the data-date attribute becomes the time. An
 * exception while reading or parsing is logged, and the songs gathered so far are returned instead
 * of failing the result.
 */
package com.miverex.awesomeradio.data.repository;

import F6.a_2;

import I6.p_2;
import I6.w;

import com.miverex.awesomeradio.data.entity.Song;
import com.miverex.awesomeradio.data.remote.ApiClient;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;
import com.miverex.awesomeradio.util.Dog;

import j5.r_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class TopRadioMeRepository {

    public static r_2<ApiResponse<List<Song>>> getPlaylist(long stationId) {
        return ApiClient.SERVICE_API
                .getTopRadioMePlaylist(stationId, "get_playlist_day")
                .l(source -> {
                    ResponseBody responseBody = source;
                    ApiResponse<List<Song>> resp = new ApiResponse<>();
                    resp.data = new ArrayList<>();
                    try {
                        String html = responseBody.string();
                        p_2 doc = a_2.a(html);

                        ArrayList<p_2> parsedItems = doc.h1("li");
                        for (p_2 item : parsedItems) {
                            Song song = new Song();
                            // The song is added before its fields are set, so an li without
                            // .name_track or data-date still appears in the list with those fields
                            // unset.
                            resp.data.add(song);

                            p_2 nameTrack = item.i1(".name_track");
                            if (nameTrack != null) {
                                String text = nameTrack.n1().trim();
                                // The limit of 2 splits only at the first space-dash-space: "queen
                                // - we will - rock" gives artist "queen" and title "we will -
                                // rock".
                                String[] parts = text.split("\\s-\\s", 2);

                                String artist = parts.length > 0 ? parts[0].trim() : "";
                                String title = parts.length > 1 ? parts[1].trim() : "";

                                if (!artist.isEmpty()) {
                                    // Each whitespace-separated word gets its first letter
                                    // uppercased and the rest left as is, so "the  beatles"
                                    // becomes "The Beatles" with runs of spaces collapsed to one.
                                    String[] artistWords = artist.split("\\s+");
                                    StringBuilder capitalizedArtist = new StringBuilder();
                                    for (String word : artistWords) {
                                        if (!word.isEmpty()) {
                                            capitalizedArtist.append(word.substring(0, 1).toUpperCase() + word.substring(1))
                                                    .append(" ");
                                        }
                                    }
                                    song.setArtist(capitalizedArtist.toString().trim());
                                }

                                if (!title.isEmpty()) {
                                    StringBuilder sb = new StringBuilder(title);
                                    // Only the first character of the title is uppercased, e.g.
                                    // "we will rock" becomes "We will rock".
                                    sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
                                    song.setSong(sb.toString());
                                } else {
                                    // With no " - " separator the whole text becomes the song, and
                                    // the artist stays unset.
                                    song.setSong(text);
                                }
                            }

                            w timeElement = item.i1("[data-date]");
                            if (timeElement != null) {
                                song.setTime(timeElement.e("data-date"));
                            }
                        }

                    } catch (Exception e) {
                        Dog.e("TopRadioMeRepository", e);
                    }
                    return resp;
                }).r(C5.a_2.c());
    }
}
