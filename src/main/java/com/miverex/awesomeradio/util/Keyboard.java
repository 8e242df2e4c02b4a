/*
 * Keeps an estimated soft-keyboard height for each screen orientation, and shows or hides the
 * input method for given views. Both heights live in shared static fields that start at zero.
 * initConst fills them with default dp values the first time either height method runs, and
 * setKeyboardHeight later overwrites them with supplied values. The orientation is read from the
 * application context on every call.
 */
package com.miverex.awesomeradio.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.miverex.awesomeradio.App;

public final class Keyboard {
    /**
     * Zero here marks both heights as not yet initialised, because initConst tests only this
     * field.
     */
    public static volatile int L_KEYBOARD_HEIGHT;
    public static volatile int P_KEYBOARD_HEIGHT;
    
    public static int getKeyboardHeight() {
        Keyboard.initConst();
        
        // Orientations other than portrait and landscape, such as undefined, fall out of the
        // switch and give 0.
        switch(App.getContext().getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return Keyboard.P_KEYBOARD_HEIGHT;
            case Configuration.ORIENTATION_LANDSCAPE:
                return Keyboard.L_KEYBOARD_HEIGHT;
        }
        
        return 0;
    }
    
    public static void hideSoftKeyboard(Activity activity) {
        // getCurrentFocus may be null; it then arrives as a one-element array holding null, which
        // the loop below skips.
        Keyboard.hideSoftKeyboard(activity, activity.getCurrentFocus());
    }
    
    public static void hideSoftKeyboard(Context context, View... views) {
        // Only a null array returns early; null entries inside the array are skipped one by one.
        if(views == null)
            return;
        
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        
        for(View view: views)
            if(view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
            }
    }
    
    private static void initConst() {
        // Storing 0 in landscape makes the next call reset both fields to 160dp and 230dp,
        // discarding any portrait value set earlier.
        if(Keyboard.L_KEYBOARD_HEIGHT == 0) {
            Keyboard.L_KEYBOARD_HEIGHT = Screen.dp(160);
            Keyboard.P_KEYBOARD_HEIGHT = Screen.dp(230);
        }
    }
    
    public static void setKeyboardHeight(int height) {
        Keyboard.initConst();
        
        switch(App.getContext().getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                Keyboard.P_KEYBOARD_HEIGHT = height;
                // falls through: portrait also updates the landscape height
            case Configuration.ORIENTATION_LANDSCAPE:
                Keyboard.L_KEYBOARD_HEIGHT = height;
        }
    }
    
    public static void showSoftKeyboard(Context context, View view) {
        if(view == null)
            return;
        
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view is focused first because showSoftInput targets the view that has focus.
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }
}
