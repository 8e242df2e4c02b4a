/*
 * Builds two Retrofit services over one shared OkHttpClient. One parses JSON bodies with Gson, and
 * the other hands bodies back as plain strings. Both return RxJava 2 Singles that start the
 * request on subscription. Relative paths such as "sync" resolve against the base URL.
 */
package com.miverex.awesomeradio.data.remote;

import com.miverex.awesomeradio.App;
import com.miverex.awesomeradio.data.entity.Song;
import com.miverex.awesomeradio.data.entity.TheRadioJson;
import com.miverex.awesomeradio.data.entity.XmlSongs;
import com.miverex.awesomeradio.data.remote.request.SendSupportDataRequest;
import com.miverex.awesomeradio.data.remote.response.ApiResponse;
import com.miverex.awesomeradio.data.remote.response.IpInfo;
import com.miverex.awesomeradio.data.remote.response.SyncData;

import java.util.List;

import io.reactivex.Single;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The radio API: SERVICE_API reads JSON (and raw bodies), SERVICE_API_SCALARS reads pages as text.
 * The base URL is App.API_ENDPOINT_URL unless the system property awesomeradio.api.url names
 * another server (runs and tests point it at the local stand-in).
 */
public class ApiClient {
    public static final String PROP_API_URL = "awesomeradio.api.url";

    /**
     * One client serves both services, so they share its connections and threads instead of
     * duplicating them.
     */
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    /**
     * Built when ApiClient is first loaded, so the base URL property must be set before then;
     * later changes are not seen. Retrofit rejects a base URL whose path does not end in a slash.
     */
    public static final ApiService SERVICE_API = new Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .client(HTTP_CLIENT)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService.class);

    public static final ApiScalarsService SERVICE_API_SCALARS = new Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .client(HTTP_CLIENT)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiScalarsService.class);

    public static String getBaseUrl() {
        // The system property, when set, wins over the built-in endpoint.
        return System.getProperty(PROP_API_URL, App.API_ENDPOINT_URL);
    }

    public interface ApiService {
        @GET("sync")
        Single<ApiResponse<SyncData>> getSyncData();

        @GET("ipinfo")
        Single<IpInfo> getIpInfo();

        /** The gzip FlatBuffer station list; the sync time keeps caches from serving an old one. */
        @GET("stations/file")
        Single<ResponseBody> getStationFile(@Query("v") long syncLastTime);

        /** The same file from the mirror, used once the main one failed. */
        @GET("mirror/stations/file")
        Single<ResponseBody> getMirrorStationFile(@Query("v") long syncLastTime);

        @GET
        Single<ResponseBody> getSite(@Url String url);

        @GET("stations/{id}/playlist")
        Single<ApiResponse<XmlSongs>> getStationPlaylist(@Path("id") long stationId);

        @GET("playlists/{id}")
        Single<ApiResponse<List<Song>>> getPlaylistById(@Path("id") long playlistId);

        /**
         * Both headers are supplied per call; Retrofit leaves a header out when its value is null.
         */
        @GET("theradio/playlist/{id}")
        Single<TheRadioJson> getTheRadioPlaylist(@Path("id") long playlistId,
                                                 @Header("X-CSRF-TOKEN") String xToken,
                                                 @Header("Cookie") String cookie);

        @POST("stations/{id}/bad")
        Single<ApiResponse<Object>> sendBadStationData(@Path("id") long stationId);

        /**
         * The request object is sent as a JSON body through the Gson converter.
         */
        @POST("support")
        Single<ApiResponse<Object>> sendSupportData(@Body SendSupportDataRequest request);
    }

    /**
     * Response<String> keeps the status code and headers next to the body text, which the scalars
     * converter yields as a String. The pls value is URL-encoded into the path.
     */
    public interface ApiScalarsService {
        /** The station's page on TheRadio; pls is the value after "pls=" in one of its streams. */
        @GET("theradio/{pls}")
        Single<Response<String>> getTheRadioPage(@Path("pls") String pls);
    }
}
