/*
 * Supplies a fixed JSON config that sets the use_theme_icon flag to true.
 */
package payment.sheet

import config.ConfigProvider

internal class ThemeIconConfig : ConfigProvider {

    override fun toJson() = iconJson

    private companion object DefaultsHolder {
        private const val iconJson = "{\"use_theme_icon\":true}"
    }
}
