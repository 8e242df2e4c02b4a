// Stand-in for AppMetrica (an analytics service; its SDK is not served here): the members the app
// calls. Activation and activity tracking are written to the device log; nothing is sent.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

public final class AppMetrica {
    private static final String TAG = "AppMetrica";

    private AppMetrica() {
    }

    public static void activate(@NonNull Context context, @NonNull AppMetricaConfig config) {
        Log.i(TAG, "activated");
    }

    public static void enableActivityAutoTracking(@NonNull Application application) {
        Log.i(TAG, "activity auto tracking on");
    }
}
