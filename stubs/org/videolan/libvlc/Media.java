// Stand-in for libVLC's Java API (org.videolan.android:libvlc-all): the native player cannot be
// loaded on the JVM. A media for a stream URL: keeps its options and the metas the player reads
// from the stream (NowPlaying from the ICY StreamTitle), and tells its listener when one changes.
package org.videolan.libvlc;

import android.net.Uri;

import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;

import java.util.ArrayList;
import java.util.List;

public class Media extends VLCObject<IMedia.Event> implements IMedia {
    private final Uri mUri;
    private final List<String> mOptions = new ArrayList<>();
    private final String[] mMetas = new String[Meta.MAX];

    public Media(ILibVLC libVLC, Uri uri) {
        mUri = uri;
    }

    @Override
    public void setEventListener(EventListener listener) {
        setListener(listener);
    }

    @Override
    public synchronized void addOption(String option) {
        // Options are kept but never read, so caching and other input options have no effect,
        // though libVLC applies them on opening.
        mOptions.add(option);
    }

    @Override
    public synchronized String getMeta(int id) {
        return id >= 0 && id < Meta.MAX ? mMetas[id] : null;
    }

    Uri getUri() {
        return mUri;
    }

    /** Sets a meta read from the stream; MetaChanged goes out only when the value changes. */
    void setMeta(int id, String value) {
        synchronized (this) {
            if (value.equals(mMetas[id])) {
                return;
            }
            mMetas[id] = value;
        }
        dispatchEvent(new Event(Event.MetaChanged, id));
    }
}
