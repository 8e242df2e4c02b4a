/*
 * Merges two PaymentConfig sources field by field: each getter reads the overrides first and falls
 * back to main only when the override value is null. Both sources are read again on every access,
 * so a value changed in either one later shows up straight away.
 */
package payment.config

import payment.core.PaymentConfig

class OverridableConfig(
    private val main: PaymentConfig,
    private val overrides: PaymentConfig,
) : PaymentConfig {
    override val appId: String?
        get() = overrides.appId ?: main.appId
    override val apiKey: String?
        get() = overrides.apiKey ?: main.apiKey
    override val merchantId: String?
        get() = overrides.merchantId ?: main.merchantId
    override val environment: String?
        get() = overrides.environment ?: main.environment
    override val locale: String?
        get() = overrides.locale ?: main.locale
    override val country: String?
        get() = overrides.country ?: main.country
    override val currency: String?
        get() = overrides.currency ?: main.currency
    override val returnUrl: String?
        get() = overrides.returnUrl ?: main.returnUrl
    override val callbackUrl: String?
        get() = overrides.callbackUrl ?: main.callbackUrl
}
