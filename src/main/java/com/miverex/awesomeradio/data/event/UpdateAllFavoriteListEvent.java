package com.miverex.awesomeradio.data.event;

/**
 * The stored favorites changed as a whole.
 */
public class UpdateAllFavoriteListEvent {
}
