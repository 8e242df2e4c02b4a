// Stand-in for libVLC's Java API (org.videolan.android:libvlc-all): the native player cannot be
// loaded on the JVM. Makes libVLC instances.
package org.videolan.libvlc.interfaces;

import android.content.Context;

import java.util.List;

public interface ILibVLCFactory extends IComponentFactory {
    String factoryId = ILibVLCFactory.class.getName();

    ILibVLC getFromOptions(Context context, List<String> options);
}
