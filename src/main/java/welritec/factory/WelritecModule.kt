/*
 * Supplies Dagger bindings for the transport, the SSL provider and the HTTP client. Each is marked
 * singleton, so the component reuses one instance per scope. The HTTP client is not built here but
 * taken from an injected HttpClientProvider.
 */
package welritec.factory

import android.content.Context
import dagger.Module
import dagger.Provides
import http.HttpClient
import javax.inject.Singleton
import logger.LoggerFactory
import network.HttpClientProvider
import network.SslProvider
import network.SslProviderFactory
import network.TransportImpl
import welritec.R
import transport.Transport

@Module
internal object WelritecModule {
    @Provides
    @Singleton
    @JvmSuppressWildcards
    fun createTransport(
        context: Context,
        loggerFactory: LoggerFactory
    ): Transport {
        return TransportImpl(
            context = context,
            loggerFactory = loggerFactory
        )
    }

    @Provides
    @Singleton
    @JvmSuppressWildcards
    fun createSslProvider(
        sslProviderFactory: SslProviderFactory
    ): SslProvider {
        // Builds the provider from four raw certificate resources, given to the factory in this
        // fixed order.
        return sslProviderFactory.create(
            listOf(
                R.raw.trusted_certificate_main,
                R.raw.trusted_certificate_reserve,
                R.raw.trusted_certificate_extra,
                R.raw.trusted_certificate_fallback
            )
        )
    }

    @Provides
    @Singleton
    fun provideHttpClient(
        provider: HttpClientProvider,
    ): HttpClient = provider.provideClient()
}
