package com.miverex.awesomeradio.data.entity.engine;

/**
 * Declares three constants, IDLE, LOADING and ERROR, with no fields or methods.
 */
public enum ListBottomState {
    IDLE, LOADING, ERROR
}
