/*
 * Posted by FavoritePresenter after an insert, or after a delete made without a callback.
 */
package com.miverex.awesomeradio.data.event;

public class UpdateMyFavoriteList {

    public UpdateMyFavoriteList() {
    }

}
