package com.miverex.awesomeradio.data.entity.engine;

/**
 * Declares four loading modes as bare constants with no fields or methods.
 */
public enum AsyncLoading {
    SIMPLE, LIST, LOCK_UI, NONE
}
