// Stand-in for libVLC's Java API (org.videolan.android:libvlc-all): the native player cannot be
// loaded on the JVM. Base of the player and media events: an event type id and its arguments.
package org.videolan.libvlc.interfaces;

public abstract class AbstractVLCEvent {
    public final int type;
    protected final long arg1;
    protected final float argf1;

    protected AbstractVLCEvent(int type, long arg1, float argf1) {
        this.type = type;
        this.arg1 = arg1;
        this.argf1 = argf1;
    }

    public interface Listener<T extends AbstractVLCEvent> {
        void onEvent(T event);
    }
}
