// Stand-in for libVLC's Java API (org.videolan.android:libvlc-all): the native player cannot be
// loaded on the JVM. A libVLC instance.
package org.videolan.libvlc.interfaces;

public interface ILibVLC extends IVLCObject {
}
