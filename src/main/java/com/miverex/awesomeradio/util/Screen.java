/*
 * Converts between dp, sp and pixels, and reads screen, bar and toolbar sizes from the app's and
 * the platform's resources. density and scaledDensity are read from the application context on the
 * first conversion and then kept. Navigation-bar checks come in two forms. getNavBarHeight relies
 * only on the framework flag read by hasNavigationBar. hasNavBar combines several signals and
 * calls getNavigationBarHeight with adaptive set, so the two do not call each other endlessly.
 */
package com.miverex.awesomeradio.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.miverex.awesomeradio.App;
import com.miverex.awesomeradio.R;

public class Screen {
    /**
     * Zero until dp or dpf2 first runs; getDensity returns it as it is, so it reports 0 before any
     * conversion.
     */
    private static float density;
    private static float scaledDensity;
    
    public static void bugFixStatusBarColor(ViewGroup view, Context context) {
        try {
            View statusBarView = new View(context);
            // ARGB black at about half alpha.
            statusBarView.setBackgroundColor(0x80000000);
            view.addView(statusBarView);
            // A new view has layout params only after addView assigns defaults, so they are edited
            // after it is added.
            statusBarView.getLayoutParams().height = Screen.dp(24);
            statusBarView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } catch(Exception e) {
            Dog.e("bugFixSamsungS4StatusBarColor", e);
        }
    }
    
    public static int dp(float value) {
        if(Screen.density == 0)
            Screen.density = App.getContext().getResources().getDisplayMetrics().density;
        
        // Adding 0.5 before truncation rounds to the nearest pixel: at density 1.5, dp(7) is 10.5
        // + 0.5 = 11.
        return (int) (value * Screen.density + .5f);
    }
    
    public static float dpf2(float value) {
        if(Screen.density == 0)
            Screen.density = App.getContext().getResources().getDisplayMetrics().density;
        
        // Unlike dp, the result is not rounded: dpf2(7) at density 1.5 is 10.5.
        return value * Screen.density;
    }
    
    public static float getDensity() {
        return Screen.density;
    }
    
    public static int getHeight() {
        // Read from the system Resources, not the application context.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
    
    public static int getNavBarHeight() {
        if(Screen.hasNavigationBar()) {
            int resourceId = App.getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            
            // getIdentifier returns 0 when the framework has no such dimension, and that counts as
            // no bar.
            if(resourceId > 0)
                return App.getContext().getResources().getDimensionPixelSize(resourceId);
            
            return 0;
        }
        
        return 0;
    }
    
    public static int getNavigationBarHeight(Context context, boolean adaptive) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        
        // Passing adaptive as true skips the hasNavBar test, which lets hasNavBar call this method
        // without looping back.
        if(resourceId > 0 && (adaptive || Screen.hasNavBar(context))) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        
        return 0;
    }
    
    public static int getStatusBarHeight() {
        int resourceId = App.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        
        if(resourceId > 0)
            return App.getContext().getResources().getDimensionPixelSize(resourceId);
        
        return 0;
    }
    
    public static int getToolBarHeight() {
        int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
        TypedArray typedArray = App.getContext().getTheme().obtainStyledAttributes(actionBarSizeAttr);
        // The theme attribute is resolved to pixels, or 0 when the theme does not define it;
        // recycle then frees the TypedArray, which must not be read afterwards.
        int actionBarSize = (int) typedArray.getDimension(0, 0);
        typedArray.recycle();
        
        return actionBarSize;
    }
    
    public static int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
    
    public static boolean hasNavBar(Context context) {
        // Builds whose fingerprint starts with "generic" are taken to show a bar before any other
        // check.
        if(Build.FINGERPRINT.startsWith("generic"))
            return true;
        
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasNoHWKeys = !hasMenuKey && !hasBackKey;
        
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        
        // Checks run in this order: framework flag, missing hardware menu and back keys, then a
        // non-zero bar dimension; the first that holds returns true.
        if(id > 0 && resources.getBoolean(id))
            return true;
        
        if(hasNoHWKeys)
            return true;
        
        if(Screen.getNavigationBarHeight(context, true) > 0)
            return true;
        
        return false;
    }
    
    public static boolean hasNavigationBar() {
        Resources resources = App.getContext().getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        
        if(id > 0)
            return resources.getBoolean(id);
        
        return false;
    }
    
    public static boolean isBigTablet() {
        return App.getContext().getResources().getBoolean(R.bool.isBigTablet);
    }
    
    public static boolean isPortrait() {
        // A square display counts as not portrait.
        return Screen.getHeight() > Screen.getWidth();
    }
    
    public static boolean isTablet() {
        return App.getContext().getResources().getBoolean(R.bool.isTablet);
    }
    
    public static float pxToDp(float px) {
        Context context = App.getContext();
        // densityDpi / 160 gives the scale factor: at 480 dpi, 300 px is 300 / 3 = 100 dp.
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }
    
    public static int sp(float value) {
        if(Screen.scaledDensity == 0)
            Screen.scaledDensity = App.getContext().getResources().getDisplayMetrics().scaledDensity;
        
        // Same rounding as dp, but with scaledDensity, which includes the font scale as it stood
        // on the first call.
        return (int) (value * Screen.scaledDensity + .5f);
    }
}
