/*
 * Fetches a playlist by numeric id and returns the service response with its song list reversed,
 * so the newest track comes first.
 */
package com.miverex.awesomeradio.data.repository;

import com.miverex.awesomeradio.data.entity.Song;
import com.miverex.awesomeradio.data.remote.ApiClient;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;
import com.miverex.awesomeradio.util.Objects;

import j5.r_2;

import java.util.Collections;
import java.util.List;

public class MyTunerRadioRepository {

    public static r_2<ApiResponse<List<Song>>> getPlaylist(long playlistId) {
        return ApiClient.SERVICE_API.getMyTunerPlaylist(playlistId)
                .l((ApiResponse<List<Song>> apiResponse) -> {
                    // The service returns the oldest track first
                    if (apiResponse.isSuccess() && Objects.isNotBlank(apiResponse.data)) {
                        // Reversed in place only for a successful, non-blank list; failed or empty
                        // responses pass through unchanged.
                        Collections.reverse(apiResponse.data);
                    }

                    return apiResponse;
                })
                .r(C5.a_2.c());
    }

}
