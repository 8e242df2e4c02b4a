/*
 * Resolves the base URL from the source's per-context URL, else its default, else a fixed
 * fallback.
 */
package sg

import nf.UrlSource
import qf.RequestContext

object ApiUrls {

    fun resolveBaseUrl(urlSource: UrlSource?, context: RequestContext): String {
        val selectedUrl = urlSource?.urlFor(context) ?: urlSource?.defaultUrl()
        return selectedUrl?.takeIf(String::isNotBlank) ?: "https://merchant.pay.example/"
    }

}
