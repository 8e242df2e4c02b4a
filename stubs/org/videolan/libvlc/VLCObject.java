// Stand-in for libVLC's Java API (org.videolan.android:libvlc-all): the native player cannot be
// loaded on the JVM. Reference counting and event delivery shared by the libVLC objects: events
// are posted to a Handler on the main Looper, as libVLC does when no Handler is given.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;

import org.videolan.libvlc.interfaces.AbstractVLCEvent;
import org.videolan.libvlc.interfaces.IVLCObject;

public abstract class VLCObject<T extends AbstractVLCEvent> implements IVLCObject {
    private int mRefCount = 1;
    private AbstractVLCEvent.Listener<T> mEventListener;
    private Handler mHandler;

    @Override
    public synchronized boolean retain() {
        if (mRefCount == 0) {
            return false;
        }
        mRefCount++;
        return true;
    }

    @Override
    public final void release() {
        synchronized (this) {
            if (mRefCount == 0 || --mRefCount > 0) {
                return;
            }
            mEventListener = null;
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        }
        onReleased();
    }

    public synchronized boolean isReleased() {
        return mRefCount == 0;
    }

    /** Frees what the object holds; runs once, when the last reference goes. */
    protected void onReleased() {
    }

    protected synchronized void setListener(AbstractVLCEvent.Listener<T> listener) {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mEventListener = listener;
        if (listener != null && mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
    }

    /** Posts the event to the listener set when it is delivered; dropped if there is none now. */
    protected void dispatchEvent(final T event) {
        final Handler handler;
        synchronized (this) {
            if (mEventListener == null) {
                return;
            }
            handler = mHandler;
        }
        handler.post(() -> {
            AbstractVLCEvent.Listener<T> listener;
            synchronized (VLCObject.this) {
                listener = mEventListener;
            }
            if (listener != null) {
                listener.onEvent(event);
            }
        });
    }
}
