// Stand-in for libVLC's Java API (org.videolan.android:libvlc-all): the native player cannot be
// loaded on the JVM. A libVLC instance; the options tune the native core, which this stand-in has
// not, so they are not used.
package org.videolan.libvlc;

import android.content.Context;

import org.videolan.libvlc.interfaces.AbstractVLCEvent;
import org.videolan.libvlc.interfaces.ILibVLC;

import java.util.List;

public class LibVLC extends VLCObject<AbstractVLCEvent> implements ILibVLC {

    public LibVLC(Context context, List<String> options) {
    }

    /** Nothing to load: this stand-in has no native libraries. */
    public static synchronized void loadLibraries() {
    }
}
