/*
 * Creates a media session with the given context and tag and changes no behaviour of
 * MediaSessionCompat.
 */
package com.miverex.awesomeradio.service;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * The player service's media session.
 */
public class CustomMediaSessionCompat extends MediaSessionCompat {

    public CustomMediaSessionCompat(Context context, String tag) {
        super(context, tag);
    }
}
