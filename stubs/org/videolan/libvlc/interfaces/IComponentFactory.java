// Stand-in for libVLC's Java API (org.videolan.android:libvlc-all): the native player cannot be
// loaded on the JVM. Marker of the factories FactoryManager hands out.
package org.videolan.libvlc.interfaces;

public interface IComponentFactory {
}
