/*
 * Static entry point that turns logging dependencies into logging tools by delegating to
 * LoggingComponent.create.
 */
package logging

import logs.PaylibLoggingTools

object LoggingFactory {

    @JvmStatic
    fun createLoggingTools(
        welritecLoggingDependencies: WelritecLoggingDependencies
    ): PaylibLoggingTools = LoggingComponent.create(welritecLoggingDependencies)
}
