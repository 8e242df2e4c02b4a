/*
 * Chooses which source supplies a station's playlist and returns it as a Single from the shared
 * instance given by get(). Only page 0 triggers a request; any other page yields an empty list at
 * once. Server stations and stations with a non-positive id go to RadioVolnaRepository, positive
 * ids with a pls value go to TheRadioRepository, and the rest use the API's playlist by id,
 * reversed.
 */
package com.miverex.awesomeradio.data.repository;

import com.miverex.awesomeradio.data.entity.Song;
import com.miverex.awesomeradio.data.remote.ApiClient;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;
import com.miverex.awesomeradio.util.Objects;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

public class SongRepository {
    private final static SongRepository instance = new SongRepository();

    public static SongRepository get() {
        return instance ;
    }

    public Single<ApiResponse<List<Song>>> getStationPlaylist(final long stationId, boolean isServerStation,
                                                              final String pls, final int page) {
        Single<ApiResponse<List<Song>>> single;
        if(isServerStation) {
            ApiResponse<List<Song>> emptyResponse = new ApiResponse<>();
            emptyResponse.data = new ArrayList<>();

            if(page != 0) {
                single = Single.just(emptyResponse);
            } else {
                single = RadioVolnaRepository.getPlaylist(stationId);
            }
        } else {
            ApiResponse<List<Song>> emptyResponse = new ApiResponse<>();
            emptyResponse.data = new ArrayList<>();

            if(page != 0) {
                single = Single.just(emptyResponse);
            } else {
                // Zero and negative ids both fall to the RadioVolna branch.
                if(stationId > 0) {
                    if(pls != null && !pls.isEmpty()) {
                        single = TheRadioRepository.getPlaylist(stationId, pls);
                    } else {
                        single = ApiClient.SERVICE_API.getPlaylistById(stationId)
                                .map(SongRepository::reversePlaylist)
                                .subscribeOn(Schedulers.io());
                    }
                } else {
                    single = RadioVolnaRepository.getPlaylist(stationId);
                }
            }
        }
        return single;
    }

    /**
     * Reverses the list in place and returns the same response object, so the last entry sent
     * comes first; unsuccessful or blank responses pass through untouched.
     */
    private static ApiResponse<List<Song>> reversePlaylist(ApiResponse apiResponse) throws Exception {
        if (apiResponse.isSuccess() && Objects.isNotBlank(apiResponse.data)) {
            Collections.reverse((List) apiResponse.data);
        }
        return apiResponse;
    }
}
