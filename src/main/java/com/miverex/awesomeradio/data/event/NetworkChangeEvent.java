/*
 * Event bus message carrying whether the network is now connected.
 */
package com.miverex.awesomeradio.data.event;

public class NetworkChangeEvent {

    public boolean isConnected;

    public NetworkChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

}
