/*
 * Sets up the app process and exposes static access to its context, database and station image
 * URLs. The constructor stores the instance, so getContext works as soon as the object exists.
 * onCreate stops early unless the process name equals the package name. Otherwise it initialises
 * utilities, native VLC libraries, the Room database, the Fresco image pipeline, the music service
 * binding, Firebase persistence and AppMetrica. Image URLs join a host base with a station id, and
 * Fresco's cache keys fold the mirror host into the primary one.
 */
package com.miverex.awesomeradio;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import com.miverex.awesomeradio.data.db.AppDatabase;
import com.miverex.awesomeradio.data.repository.SupportRepository;
import com.miverex.awesomeradio.service.MusicService;
import com.miverex.awesomeradio.util.Dog;
import com.miverex.awesomeradio.util.Util;

import io.reactivex.plugins.RxJavaPlugins;

import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.lang.reflect.Method;
import java.util.List;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.videolan.libvlc.LibVLC;

import com.facebook.cache.disk.DiskCacheConfig;

public class App extends MultiDexApplication {

    public static final String API_ENDPOINT_URL = "http://api.stations.example/radio_new/public/api/v1/";
    public static final String DB_NAME = "awesomeradio-db";
    // The system property awesomeradio.image.url points both image hosts elsewhere, such as at the
    // radio API stand-in.
    public static final String API_IMAGE_URL = System.getProperty("awesomeradio.image.url", "https://cdn.stations.example/radio/images/");
    public static final String API_MIRROR_IMAGE_URL = System.getProperty("awesomeradio.image.url", "https://mirror.stations.example/radio/images/");
    /**
     * Set in the constructor, before onCreate runs.
     */
    private static App instance;
    /**
     * Stays null until onCreate runs in the main process, and is never set in any other process.
     */
    private static AppDatabase db;


    public App() {
        instance = this;
    }


    public static Context getContext() {
        return instance;
    }
    public static AppDatabase getDB() {
        return db;
    }

    /**
     * The mirror host is used when Preferences.getForwardServer() is true. A negative id is
     * replaced by 0, so -5 gives API_IMAGE_URL + "0" while 42 gives API_IMAGE_URL + "42".
     */
    public static String getImageUrlFromStationId(int stationId){
        if(Preferences.getForwardServer()) return getMirrorImageUrlFromStationId(stationId);
        return stationId < 0 ? API_IMAGE_URL + 0 : API_IMAGE_URL + stationId;
    }
    public static String getMirrorImageUrlFromStationId(int stationId){
        return stationId < 0 ? API_MIRROR_IMAGE_URL + 0 : API_MIRROR_IMAGE_URL + stationId;
    }

    public static String getResStr(int res){
        return getContext().getString(res);
    }


    /**
     * Tries three lookups in turn and returns null if all fail.
     */
    public String getAppProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName();

        // before API 28, ask ActivityThread for the process name via reflection
        try {
            // Reflection failures of any kind are swallowed by the catch below, which moves on to
            // the pid-based lookup.
            @SuppressLint("PrivateApi") Class<?> activityThread = Class.forName("android.app.ActivityThread", false, compat.ClassLoaderSource.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            Object ret = method.invoke(null);
            if(ret instanceof String) {
                return (String)ret;
            }
        }catch (Throwable ignored){}

        // Matches this process's pid against the running app processes and returns the first
        // match's name.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        if(manager != null){
            List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();
            if(list != null && !list.isEmpty()){
                for(ActivityManager.RunningAppProcessInfo process: list){
                    if(process.pid == pid){
                        return process.processName;
                    }
                }
            }
        }
        return null;
    }

    @SuppressWarnings("RedundantIfStatement")
    boolean isMainProcess() {
        // TextUtils.equals treats a null name as unequal to the package name, so an unresolved
        // process counts as not main.
        if (TextUtils.equals(getPackageName(), getAppProcessName())) return true;
        else return false;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Every step below runs only in the main process, so db stays null elsewhere.
        if (!isMainProcess()) return;

        Util.init(getMainLooper());

        // launch vlc lib
        LibVLC.loadLibraries();

        // Rx errors with no subscriber left to receive them are logged here rather than passed to
        // RxJava's default handling.
        RxJavaPlugins.setErrorHandler(throwable -> Dog.e("UndeliveredError", throwable));

        // allowMainThreadQueries lets callers query on the UI thread. The listed migrations carry
        // existing databases from schema version 1 up to 4.
        db = Room.databaseBuilder(this, AppDatabase.class, DB_NAME)
                .allowMainThreadQueries()
                .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4)
                .build();

        // One config serves both the main and small-image caches. It is capped at 40 MB, then 20
        // MB on low disk space and 10 MB on very low disk space.
        final DiskCacheConfig cacheConfig = DiskCacheConfig.newBuilder(instance)
                .setMaxCacheSize(40 * 1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(20 * 1024 * 1024)
                .setMaxCacheSizeOnVeryLowDiskSpace(10 * 1024 * 1024)
                .build();

        ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .setMainDiskCacheConfig(cacheConfig)
                .setSmallImageDiskCacheConfig(cacheConfig)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setCacheKeyFactory(new DefaultCacheKeyFactory() {
                    // images from the mirror host share cache keys with the primary host
                    @Override
                    protected Uri getCacheKeySourceUri(Uri uri) {
                        if(uri == null) return null;
                        // Mirror URLs are rewritten to the primary host so both hosts share one
                        // cache entry. For example, API_MIRROR_IMAGE_URL + "42" is keyed as
                        // API_IMAGE_URL + "42".
                        String str = uri.toString().replace(API_MIRROR_IMAGE_URL, API_IMAGE_URL);
                        return Uri.parse(str);
                    }
                });
        // Image downloads time out after 8000 ms.
        configBuilder.setHttpConnectionTimeout(8000);
        // Together with the Java transcoder and buffer memory chunks, this keeps Fresco off its
        // native code paths.
        configBuilder.experiment().setNativeCodeDisabled(true);

        Fresco.initialize(this, configBuilder.build(), null, false);


        // BIND_AUTO_CREATE creates MusicService if it is not running, and PlayerController
        // receives the connection callbacks.
        bindService(new Intent(this, MusicService.class), PlayerController.get().getServiceConnection(), BIND_AUTO_CREATE);

        SupportRepository.get().sendSupportData();


        // Persistence has to be enabled before the FirebaseDatabase instance is used for anything
        // else, so it is set during startup.
        com.google.firebase.database.FirebaseDatabase.getInstance().setPersistenceEnabled(true);


        // A stored value of 0 means no date yet, so the date is recorded only on the first launch.
        if(Preferences.getFirstLaunchDate() == 0) Preferences.setFirstLaunchDate();


        AppMetrica.activate(getApplicationContext(), AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build());
        // Registers activity lifecycle tracking on this Application.
        AppMetrica.enableActivityAutoTracking(this);

    }
}
