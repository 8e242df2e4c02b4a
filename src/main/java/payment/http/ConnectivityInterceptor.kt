/*
 * Fails a request early with ApiException.NoConnection, tagged with its request id, when
 * ConnectivityChecker reports no connected network. Otherwise the request passes on unchanged.
 */
package payment.http

import payment.errors.ApiException
import sg.ConnectivityChecker
import payment.util.requestId
import wn.d0_2
import wn.w_2

internal class ConnectivityInterceptor(private val connectivityChecker: ConnectivityChecker) : w_2 {

    override fun intercept(chain: w_2.a_2): d0_2 {
        if (!connectivityChecker.hasConnectedNetwork()) {
            throw ApiException.NoConnection(requestId(chain.request()), null)
        }
        return chain.a(chain.request())
    }
}
