/*
 * Immutable holder pairing an enabled flag with a T_2 config, exposed through getters and printed
 * by toString. The no-argument constructor takes its defaults from a new O_2 and a new T_2.
 */
package io.appmetrica.analytics.screenshot.internal.config;

import io.appmetrica.analytics.screenshot.impl.O_2;
import io.appmetrica.analytics.screenshot.impl.T_2;

public final class RemoteScreenshotConfig {
    private final boolean enabled;
    private final T_2 config;

    /**
     * The default flag is field a of a new O_2 instance.
     */
    public RemoteScreenshotConfig() {
        this(new O_2().a, new T_2());
    }

    public RemoteScreenshotConfig(boolean enabled, T_2 config) {
        this.enabled = enabled;
        this.config = config;
    }

    public final T_2 getConfig$screenshot_release() {
        return this.config;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public String toString() {
        // Prints, for example, "RemoteScreenshotConfig(enabled=true, config=" followed by the
        // config's own toString and ")".
        return "RemoteScreenshotConfig(enabled=" + this.enabled + ", config=" + this.config + ')';
    }
}
