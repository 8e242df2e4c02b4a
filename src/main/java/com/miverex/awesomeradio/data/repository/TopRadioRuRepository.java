/*
 * Fetches a playlist page by code and scrapes at most 30 songs from the direct li children of
 * ul#playList. textOrEmpty normalises whitespace in the artist and song text, and capitalizeWords
 * fixes their letter case. The time text is formatted through Dates with the given offset, or with
 * GMT+2 when the offset is null. A missing list yields an empty result; a parsing exception is
 * logged, and the songs gathered so far are returned.
 */
package com.miverex.awesomeradio.data.repository;

import F6.a_2;

import I6.p_2;

import M6.K_2;

import com.miverex.awesomeradio.data.entity.Song;
import com.miverex.awesomeradio.data.remote.ApiClient;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;
import com.miverex.awesomeradio.util.Dates;
import com.miverex.awesomeradio.util.Dog;

import j5.r_2;

import java.util.ArrayList;
import java.util.List;

public class TopRadioRuRepository {

    public static r_2<ApiResponse<List<Song>>> getPlaylist(String playlistCode, String offset) {
        return ApiClient.SERVICE_API_SCALARS
                .getTopRadioRuPlaylist(playlistCode)
                .l(source -> {
                    K_2<String> responseBody = source;
                    ApiResponse<List<Song>> resp = new ApiResponse<>();
                    resp.data = new ArrayList<>();
                    try {
                        String html = responseBody.a();
                        p_2 doc = a_2.a(html);
                        p_2 playList = doc.i1("ul#playList");

                        if (playList != null) {
                            ArrayList<p_2> parsedItems = playList.h1("> li");
                            int added = 0;
                            for (p_2 item : parsedItems) {
                                String rawTime  = textOrEmpty(item.i1("span.date.update"));
                                String rawArtist = capitalizeWords(textOrEmpty(item.i1("span.artist")));
                                String rawSong  = capitalizeWords(textOrEmpty(item.i1("span.song")));

                                // Items whose artist and song are both empty are skipped and do
                                // not count toward the 30-song limit.
                                if (!rawArtist.isEmpty() || !rawSong.isEmpty()) {
                                    Song song = new Song();
                                    song.setSong(rawSong);
                                    song.setArtist(rawArtist);
                                    song.setTime(Dates.formateHourMinuteWithTimeZone(rawTime,
                                            offset == null ? "GMT+2" : offset));
                                    resp.data.add(song);

                                    if (++added >= 30) break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Dog.e("TopRadioRuRepository", e);
                    }
                    return resp;
                })
                .r(C5.a_2.c());
    }

    private static String textOrEmpty(p_2 e) {
        // A missing element becomes "" so that the callers can test with isEmpty.
        if (e == null) return "";
        String txt = e.n1().replace('\u00A0', ' ');
        txt = txt.replaceAll("\\s{2,}", " ");
        return txt.trim();
    }

    /**
     * Lowercases every letter except the first letter of the text and the first letter after a
     * space, hyphen or opening parenthesis; any other non-letter clears that flag. "AC/DC (LIVE)"
     * becomes "Ac/dc (Live)" and "DON'T" becomes "Don't". Null or empty input is returned
     * unchanged.
     */
    private static String capitalizeWords(String text) {
        if (text == null || text.isEmpty()) return text;

        StringBuilder result = new StringBuilder(text.length());
        boolean capitalizeNext = true;

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            if (Character.isLetter(c)) {
                if (capitalizeNext) {
                    result.append(Character.toUpperCase(c));
                    capitalizeNext = false;
                } else {
                    result.append(Character.toLowerCase(c));
                }
            } else {
                capitalizeNext = (c == ' ' || c == '-' || c == '(');
                result.append(c);
            }
        }

        return result.toString();
    }

}
