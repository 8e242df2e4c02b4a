/*
 * Reports what kind of network the device is on, checks whether it is reachable, and holds or
 * releases one shared Wi-Fi lock. getConnectivityStatus maps the active network to the class's
 * type codes, and isConnected is built on it. isNetworkAvailable and isOnline answer separately:
 * the first from the connection state, the second by running ping. The lock is created on the
 * first keepWiFiOn call and reused by every later call.
 */
package com.miverex.awesomeradio.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.miverex.awesomeradio.App;

public class Network {
    /**
     * Codes returned by getConnectivityStatus; an active network of any other type, such as
     * ethernet, is reported as TYPE_NOT_CONNECTED.
     */
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NOT_CONNECTED = 0;
    private static WifiManager.WifiLock mWifiLock;
    
    public static int getConnectivityStatus() {
        ConnectivityManager cm = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        
        if(activeNetwork != null) {
            if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return TYPE_WIFI;
            } else if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return TYPE_MOBILE;
            }
        }
        
        return TYPE_NOT_CONNECTED;
    }
    
    public static boolean isConnected() {
        // A connected network of another type counts as not connected here, while
        // isNetworkAvailable reports it as available.
        return Network.getConnectivityStatus() != Network.TYPE_NOT_CONNECTED;
    }
    
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean flag = false;
        
        if(connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Any connected active network counts, whatever its type.
            flag = (activeNetworkInfo != null) && (activeNetworkInfo.isConnected());
        }
        
        return flag;
    }
    
    public static boolean isOnline() {
        try {
            // Starts an external ping process and blocks the calling thread until it exits; exit
            // code 0 means a reply arrived. Any exception, including interruption while waiting,
            // gives false.
            if(Runtime.getRuntime().exec("ping -c 1 www.google.com").waitFor() == 0)
                return true;
        } catch(Exception e) {return false;}
        
        return false;
    }
    
    public static void keepWiFiOn(boolean keep) {
        try {
            if(Network.mWifiLock == null) {
                WifiManager manager = (WifiManager) App.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                
                if(manager != null) {
                    Network.mWifiLock = manager.createWifiLock(WifiManager.WIFI_MODE_FULL, "AwesomeRadioWifiLock");
                    // Without reference counting, one release undoes any number of acquire calls,
                    // so repeated keepWiFiOn(true) needs only one keepWiFiOn(false).
                    Network.mWifiLock.setReferenceCounted(false);
                }
            }
            
            if(Network.mWifiLock != null) {
                if(keep) {
                    Network.mWifiLock.acquire();
                } else {
                    // Release happens only while the lock is held, so keepWiFiOn(false) before any
                    // acquire does nothing.
                    if(Network.mWifiLock.isHeld())
                        Network.mWifiLock.release();
                }
            }
        } catch(Exception e) {
            // Failures are recorded in Crashlytics and not passed to the caller.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
