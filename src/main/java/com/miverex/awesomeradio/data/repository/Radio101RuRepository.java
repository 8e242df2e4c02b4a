/*
 * Builds a Song list from the HTML text of a station page. getPlaylist fetches the page as a
 * string, takes the first list element returned by i1, and reads four values from each of its
 * direct entries: an image source, a time, an artist and a title. textOrEmpty and attrOrText guard
 * against a missing element and pass text through cleanup. Entries empty in all four values are
 * skipped, and the result holds at most 30 songs.
 */
package com.miverex.awesomeradio.data.repository;

import F6.a_2;

import I6.p_2;
import I6.w;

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

public class Radio101RuRepository {

    /**
     * Gives an empty string for a missing element, otherwise the cleaned result of n1, so callers
     * can test for emptiness without null checks.
     */
    private static String textOrEmpty(p_2 element) {
        if (element == null) {
            return "";
        }

        return cleanup(element.n1());
    }

    /**
     * When element.C(attrName) holds, element.e(attrName) is used instead of element.n1(). Either
     * way the result is cleaned and never null.
     */
    private static String attrOrText(p_2 element, String attrName) {
        if (element == null) {
            return "";
        }

        if (element.C(attrName)) {
            return cleanup(element.e(attrName));
        }

        return cleanup(element.n1());
    }

    /**
     * Non-breaking spaces become ordinary spaces first, since \s does not match them. Then runs of
     * tabs and line breaks, and any remaining runs of whitespace, collapse to one space, and the
     * ends are trimmed.
     */
    private static String cleanup(String value) {
        if (value == null) {
            return "";
        }
        return value
                .replace('\u00a0', ' ')
                .replaceAll("[\\t\\n\\r]+", " ")
                .replaceAll("\\s{2,}", " ")
                .trim();
    }

    public static r_2<ApiResponse<List<Song>>> getPlaylist(String radioId, String timezone) {
        return ApiClient.SERVICE_API_SCALARS.get101RuRadioPlaylist(radioId)
                .l((K_2 document) -> {
                    ApiResponse<List<Song>> apiResponse = new ApiResponse<>();
                    apiResponse.data = new ArrayList<>();

                    // Any exception only reaches Dog.e; songs added before it are kept.
                    try {
                        p_2 document1 = a_2.a((String) document.a());
                        p_2 list = document1.i1("ul:has(li)");
                        // A page with no matching list gives an empty playlist, not a failure.
                        if (list == null) {
                            return apiResponse;
                        }

                        j_2 items = list.h1("> li");
                        int count = 0;
                        for (p_2 li : items) {
                            w imgEl = li.i1("img[src]");
                            // A missing image element gives an empty image rather than null.
                            String img = imgEl != null ? imgEl.a("src") : "";
                            String time = textOrEmpty(li.i1("div.channel-tracks__time"));
                            String artist = attrOrText(li.i1(".grid__desc.grid__desc_wrap"), "title");
                            String song = attrOrText(li.i1(".grid__title"), "title");

                            // Only entries empty in all four values are skipped, and they do not
                            // count toward the cap of 30.
                            if (artist.isEmpty() && song.isEmpty() && time.isEmpty() && img.isEmpty()) {
                                continue;
                            }

                            Song instance = new Song();
                            instance.setSong(song);
                            instance.setArtist(artist);
                            instance.setImage(img);

                            // Conversion runs even when time is empty. A null timezone falls back
                            // to GMT+3, while an empty one is passed on unchanged.
                            instance.setTime(Dates.formateHourMinuteWithTimeZone(time, timezone == null ? "GMT+3" : timezone));

                            apiResponse.data.add(instance);
                            count++;
                            if (count >= 30) {
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Dog.e("Radio101RuRepository", e);
                    }

                    return apiResponse;
                })
                .r(C5.a_2.c());
    }

}
