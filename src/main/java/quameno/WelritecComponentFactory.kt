/*
 * Assembles the native toolset in two steps. First, QuameNoDependenciesWrapperFactory wraps the
 * possibly null dependencies in default mode. The wrapper then goes to QuameNoComponent.create
 * together with the domain, logging, network, payment and platform tool sets, and that result is
 * returned.
 */
package quameno

import domain.PaylibDomainTools
import logs.PaylibLoggingTools
import nativeapi.PaylibNativeTools
import nativedeps.QuameNoDependenciesWrapperFactory
import nativedeps.QuameNoMode
import network.PaylibNetworkTools
import payment.PaylibPaymentTools
import platform.PaylibPlatformTools

object WelritecComponentFactory {

    @JvmStatic
    fun createComponent(
        dependencies: QuameNoDependencies?,
        welritecDomainTools: PaylibDomainTools,
        welritecLoggingTools: PaylibLoggingTools,
        welritecNetworkTools: PaylibNetworkTools,
        welritecPaymentTools: PaylibPaymentTools,
        welritecPlatformTools: PaylibPlatformTools
    ): PaylibNativeTools = QuameNoDependenciesWrapperFactory
        .create(dependencies, QuameNoMode.Default)
        .let {
            // The wrapper takes the first argument, and the five tool sets follow unchanged in the
            // same order as createComponent's parameters.
            QuameNoComponent.create(
                it,
                welritecDomainTools,
                welritecLoggingTools,
                welritecNetworkTools,
                welritecPaymentTools,
                welritecPlatformTools
            )
        }
}
