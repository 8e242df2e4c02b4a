/*
 * Describes an application by its package name alone; every other AppInfoDataProvider property
 * forwards to the interface's default getter through super, so packageName is the only value that
 * can differ between instances.
 */
package payment.sheet

import appinfo.AppInfoDataProvider

internal class PackageInfo(override val packageName: String) : AppInfoDataProvider {
    override val displayName: String get() = super.displayName
    override val schemeName: String get() = super.schemeName
    override val storeName: String get() = super.storeName
    override val versionName: String get() = super.versionName
    override val signature: String get() = super.signature
    override val installerName: String get() = super.installerName
    override val label: String get() = super.label
    override val iconUrl: String get() = super.iconUrl
}
