/*
 * Static logging facade over Android's Log: error, warning and info calls are written, while debug
 * and verbose calls do nothing. Error calls that carry a Throwable also report it to Crashlytics.
 * Overloads without a tag derive it from the calling class through the stack trace.
 */
package com.miverex.awesomeradio.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Dog {
    private static final String DEFAULT_TAG = "Unknown";

    /**
     * Empty body, so debug messages are discarded; the same holds for every d and v overload.
     */
    public static void d(String message) {
    }

    public static void e(String message) {
        Log.e(getTag(), message);
    }

    public static void w(String message) {
        Log.w(getTag(), message);
    }

    public static void i(String message) {
        Log.i(getTag(), message);
    }

    public static void v(String message) {
    }

    public static void w(Throwable t) {
        Log.w(getTag(), t);
    }

    public static void d(String tag, String message) {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void v(String tag, String message) {
    }

    public static void d(String message, Throwable t) {
    }

    public static void e(String message, Throwable t) {
        // A null or empty message is replaced by a single space before logging; the tagged e
        // overload below does no such substitution.
        message = (message == null || message.length() == 0) ? " " : message;
        Log.e(getTag(), message, t);
        // The Throwable is reported to Crashlytics only from the two e overloads that take one.
        FirebaseCrashlytics.getInstance().recordException(t);
    }

    public static void w(String message, Throwable t) {
        Log.w(getTag(), message, t);
    }


    public static void i(String message, Throwable t) {
        Log.i(getTag(), message, t);
    }


    public static void v(String message, Throwable t) {
    }


    public static void d(String tag, String message, Throwable t) {
    }

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
        FirebaseCrashlytics.getInstance().recordException(t);
    }

    public static void w(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    public static void i(String tag, String message, Throwable t) {
        Log.i(tag, message, t);
    }

    public static void v(String tag, String message, Throwable t) {
    }

    // Tag is the simple name of the class that called the public logging method.
    private static String getTag() {
        String tag = DEFAULT_TAG;
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // Index 4 names the caller only when getTag is called directly from a public Dog method;
        // another helper layer in between would shift the frame and return the wrong class.
        if (stackTraceElements != null && stackTraceElements.length > 4) {
            final String className = stackTraceElements[4].getClassName();

            if (!TextUtils.isEmpty(className)) {
                int lastIndex = className.lastIndexOf(".");

                if (lastIndex > -1) {
                    // Keeps the text after the last dot, so "com.example.ui.Player$Inner" gives
                    // "Player$Inner".
                    tag = className.substring(lastIndex + 1);
                } else {
                    // A class in the default package has no dot and is used whole.
                    tag = className;
                }
            }
        }
        return tag;
    }
}
