/*
 * Lets any Sdk reference reach SdkClient.getInstance() through an instance property, and the
 * receiver itself is never read.
 */
package sdk

internal val Sdk.instance: SdkClient
    get() = SdkClient.getInstance()
