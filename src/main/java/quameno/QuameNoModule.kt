/*
 * Holds factory functions for native-side objects; createNativeRouter returns a new
 * PaylibNativeRouter on every call.
 */
package quameno

import adapter.PaylibNativeAdapter
import nativedeps.QuameNoDependenciesWrapper
import navigation.PaylibNativeRouter

internal object QuameNoModule {

    fun createNativeAdapter(
        quameNoDependenciesWrapper: QuameNoDependenciesWrapper
    ): PaylibNativeAdapter? = quameNoDependenciesWrapper.nativeDependencies?.let {
        null
    }

    fun createNativeRouter(): PaylibNativeRouter = PaylibNativeRouter()
}
