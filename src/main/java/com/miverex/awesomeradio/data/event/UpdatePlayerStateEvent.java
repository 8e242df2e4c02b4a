/*
 * Wraps one PlayerState reference, stored as given in a public field for subscribers to read.
 */
package com.miverex.awesomeradio.data.event;

import com.miverex.awesomeradio.data.entity.PlayerState;

/**
 * The player's state changed.
 */
public class UpdatePlayerStateEvent {

    public PlayerState playerState;

    public UpdatePlayerStateEvent(PlayerState playerState) {
        this.playerState = playerState;
    }

}
