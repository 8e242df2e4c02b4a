// Stand-in for libVLC's Java API (org.videolan.android:libvlc-all): the native player cannot be
// loaded on the JVM. Hands out the factories of libVLC instances and media by factory id.
package org.videolan.libvlc;

import org.videolan.libvlc.interfaces.IComponentFactory;
import org.videolan.libvlc.interfaces.ILibVLCFactory;
import org.videolan.libvlc.interfaces.IMediaFactory;

import java.util.HashMap;
import java.util.Map;

public class FactoryManager {
    /**
     * The map is fixed; libVLC's FactoryManager also accepts factories through registerFactory().
     */
    private static final Map<String, IComponentFactory> FACTORIES = new HashMap<>();

    static {
        FACTORIES.put(ILibVLCFactory.factoryId, (ILibVLCFactory) LibVLC::new);
        FACTORIES.put(IMediaFactory.factoryId, (IMediaFactory) Media::new);
    }

    public static synchronized IComponentFactory getFactory(String factoryId) {
        return FACTORIES.get(factoryId);
    }
}
