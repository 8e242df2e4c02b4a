/*
 * Exposes one static entry point that builds the internal payment component by passing the logging
 * and platform tools on to WelritecComponent.
 */
package welritec.factory

import component.PaylibComponentInternal
import logging.WelritecLoggingTools
import platform.PaylibPlatformTools

internal object WelritecFactory {
    @JvmStatic
    fun create(
        welritecLoggingTools: WelritecLoggingTools,
        welritecPlatformTools: PaylibPlatformTools
    ): PaylibComponentInternal {
        // Both tools go through unchanged as named arguments.
        return WelritecComponent.create(
            welritecLoggingTools = welritecLoggingTools,
            welritecPlatformTools = welritecPlatformTools,
        )
    }
}
