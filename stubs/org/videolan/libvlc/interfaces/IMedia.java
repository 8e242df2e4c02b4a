// Stand-in for libVLC's Java API (org.videolan.android:libvlc-all): the native player cannot be
// loaded on the JVM. A media: its options, its metadata and its events.
package org.videolan.libvlc.interfaces;

public interface IMedia extends IVLCObject {

    class Event extends AbstractVLCEvent {
        public static final int MetaChanged = 0;

        public Event(int type, long arg1) {
            super(type, arg1, 0);
        }
    }

    interface EventListener extends AbstractVLCEvent.Listener<IMedia.Event> {
    }

    /** Meta ids, as libVLC numbers them. */
    class Meta {
        /**
         * Only NowPlaying is named here; libVLC names Title and its other meta ids too.
         */
        public static final int NowPlaying = 12;
        public static final int MAX = 25;
    }

    void setEventListener(EventListener listener);

    /** Adds an input option such as ":network-caching=3000". */
    void addOption(String option);

    /** The meta of that id, or null if the media has none. */
    String getMeta(int id);
}
