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
                                                              final String status1, final int status2) {
        Single<ApiResponse<List<Song>>> single;
        if(isServerStation) {
            ApiResponse<List<Song>> response_1 = new ApiResponse<>();
            response_1.data = new ArrayList<>();

            if(status2 != 0) {
                single = Single.just(response_1);
            } else {
                single = RadioVolnaRepository.getPlaylist(stationId);
            }
        } else {
            ApiResponse<List<Song>> response_1 = new ApiResponse<>();
            response_1.data = new ArrayList<>();

            if(status2 != 0) {
                single = Single.just(response_1);
            } else {
                if(stationId > 0) {
                    if(status1 != null && !status1.isEmpty()) {
                        single = TheRadioRepository.getPlaylist(stationId, status1);
                    } else {
                        single = ApiClient.SERVICE_API.getStationPlaylist2(stationId)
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

    private static ApiResponse<List<Song>> reversePlaylist(ApiResponse apiResponse) throws Exception {
        if (apiResponse.isSuccess() && Objects.isNotBlank(apiResponse.data)) {
            Collections.reverse((List) apiResponse.data);
        }
        return apiResponse;
    }
}
