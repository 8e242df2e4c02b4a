/*
 * Builds the logging toolset through a generated Dagger component whose only input is the caller's
 * dependencies object.
 */
package logging

import logs.PaylibLoggingTools

internal interface LoggingComponent : PaylibLoggingTools {

    companion object ComponentFactory {

        fun create(
            deps: WelritecLoggingDependencies
        ): LoggingComponent = DaggerLoggingComponent.builder()
            .welritecLoggingDependencies(deps)
            .build()
    }
}
