// Stand-in for libVLC's Java API (org.videolan.android:libvlc-all): the native player cannot be
// loaded on the JVM. Makes media.
package org.videolan.libvlc.interfaces;

import android.net.Uri;

public interface IMediaFactory extends IComponentFactory {
    String factoryId = IMediaFactory.class.getName();

    IMedia getFromUri(ILibVLC libVLC, Uri uri);
}
