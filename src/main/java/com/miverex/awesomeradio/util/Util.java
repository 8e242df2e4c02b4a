/*
 * Static helpers used across the app: running work on the UI thread, the station grid's column
 * count, PendingIntent flags, URL encoding, and intents for links, sharing and the clipboard. init
 * has to run before runOnUIThread, because uiHandler is null until then.
 */
package com.miverex.awesomeradio.util;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Util {
    private static Handler uiHandler;

    /**
     * Called once from App.onCreate with the main looper; runOnUIThread posts to it.
     */
    public static void init(Looper mainLooper) {
        uiHandler = new Handler(mainLooper);
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        // A zero delay from a caller already on the handler's looper runs inline, in order with
        // the caller's own code. Any delay, or a call from another thread, is posted instead.
        if (delay == 0 && Looper.myLooper() == uiHandler.getLooper()) {
            runnable.run();
        } else {
            uiHandler.postDelayed(runnable, delay);
        }
    }

    /**
     * Columns of the station grid: one on a phone in portrait, more on wide and big screens.
     */
    public static int calculateListSpanCount() {
        // Checked before isTablet, so a big tablet gives 3 columns in landscape. Any other tablet
        // gives 2, and a phone in landscape also gives 2.
        if (Screen.isBigTablet()) return Screen.isPortrait() ? 2 : 3;
        if (Screen.isTablet()) return 2;
        return Screen.isPortrait() ? 1 : 2;
    }

    /**
     * Android 12 requires every PendingIntent to state its mutability; ours are immutable.
     */
    public static int pendingIntentAndroid12Flags(int flags) {
        // FLAG_IMMUTABLE exists from API 23, so it is ORed in only from M upward. Older versions
        // get the flags back unchanged.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }

    public static String encode(String text) {
        try {
            // Spaces become '+' and other reserved characters become %XX escapes, which suits a
            // query string. Java always supports UTF-8, so the catch returning the raw text does
            // not run in practice.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    public static void openUrl(Context ctx, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-Activity context, such as the application, start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public static void share(Context ctx, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(chooser);
    }

    public static void copy(Context ctx, String text) {
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // The same text serves as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
