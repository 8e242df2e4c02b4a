/*
 * Builds a Song list from the HTML text of a station's playlist page, requested as a plain string
 * through the scalars API. The text goes to a_2.a, and the code iterates over what h1 returns for
 * a schedule-table selector. Each row gives two entries: a play time and an artist-and-title line.
 * Times are converted into the station's zone when they match HH:MM, and at most 30 songs are
 * kept.
 */
package com.miverex.awesomeradio.data.repository;

import F6.a_2;

import I6.p_2;

import K6.j_2;

import M6.K_2;

import com.miverex.awesomeradio.data.entity.Song;
import com.miverex.awesomeradio.data.remote.ApiClient;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;
import com.miverex.awesomeradio.util.Dates;
import com.miverex.awesomeradio.util.Dog;

import j5.r_2;

import java.util.ArrayList;
import java.util.List;

public class OnlineRadioBoxRepository {

    public static r_2<ApiResponse<List<Song>>> getPlaylist(String radioId, String radioBoxRadioPlaylistCodeMe, String timezone) {
        return ApiClient.SERVICE_API_SCALARS.getRadioBoxRadioPlaylist(radioId, radioBoxRadioPlaylistCodeMe)
                .l((K_2 document) -> {
                    ApiResponse<List<Song>> apiResponse = new ApiResponse<>();
                    apiResponse.data = new ArrayList<>();

                    // An exception at any point only reaches Dog.e. Songs added before it stay in
                    // the list, so a page that breaks halfway gives a partial playlist.
                    try {
                        p_2 docment = a_2.a((String) document.a());
                        j_2 tableElements = docment.h1("table.tablelist-schedule tbody tr");
                        int count = 0;
                        for (p_2 tableElement : tableElements) {
                            j_2 mFirsts = tableElement.h1("td");
                            // Rows with fewer than two entries have no time-and-title pair; they
                            // are skipped and do not count toward the cap.
                            if (mFirsts.size() < 2) {
                                continue;
                            }

                            String timePlay = mFirsts.get(0).n1().trim();
                            String song = mFirsts.get(1).n1().trim();

                            // Splits only at the first " - ", so "A - B - C" gives artist "A" and
                            // song "B - C". A row without it (a jingle, a title alone) gives its
                            // whole text as both.
                            String[] songs = song.split("\\s-\\s", 2);
                            Song instance = new Song();
                            instance.setSong(songs[songs.length - 1].trim());
                            instance.setArtist(songs[0].trim());
                            // Only an exact two-digit HH:MM time is converted, so 7:05 or an empty
                            // cell leaves the song without a time. A null timezone falls back to
                            // GMT+5, while an empty one is passed on as is.
                            if (timePlay.matches("\\d{2}:\\d{2}")) {
                                instance.setTime(Dates.formateHourMinuteWithTimeZone(timePlay, timezone == null ? "GMT+5" : timezone));
                            }

                            apiResponse.data.add(instance);
                            count++;
                            // Stops after 30 added songs.
                            if (count >= 30) {
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Dog.e("OnlineRadioBoxRepository", e);
                    }

                    return apiResponse;
                })
                .r(C5.a_2.c());
    }

}
