/*
 * Wraps MediaControllerCompat construction so that any exception is printed and turned into a null
 * result, which callers must check before use.
 */
package com.miverex.awesomeradio.ui.component;

import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

public class MediaControllerFactory
{
    public static MediaControllerCompat create(Context context, MediaSessionCompat.Token token) {
        try {
            return new MediaControllerCompat(context, token);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
