/*
 * Builds and starts implicit intents that leave the app: a mail chooser with the address, subject
 * and body filled in, and the app's store listing. Neither method adds FLAG_ACTIVITY_NEW_TASK, so
 * ctx needs to be an Activity context.
 */
package com.miverex.awesomeradio.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Intents {

    /**
     * Opens a mail app with the address, subject and body filled in.
     */
    public static void openEmail(Context ctx, String email, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        ctx.startActivity(Intent.createChooser(intent, subject));
    }

    /**
     * Opens the app's store page, in the store app when there is one, else in the browser.
     */
    public static void openPlayMarket(Context ctx) {
        String packageName = ctx.getPackageName();
        try {
            // The market: scheme reaches an installed store app. When none is installed,
            // startActivity throws ActivityNotFoundException and the web listing for the same
            // package name opens instead.
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
