// Stand-in for libVLC's Java API (org.videolan.android:libvlc-all): the native player cannot be
// loaded on the JVM. A reference-counted libVLC object.
package org.videolan.libvlc.interfaces;

public interface IVLCObject {
    /** Takes one more reference; false if the object is already released. */
    boolean retain();

    /** Drops one reference; the object is freed when the last one goes. */
    void release();
}
