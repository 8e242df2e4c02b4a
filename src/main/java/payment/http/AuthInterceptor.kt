/*
 * Adds an Authorization header to each outgoing request, using the token that TokenWatcher returns
 * for the given RequestContext. When there is no token, the request stops with
 * ApiException.Unauthorized.
 */
package payment.http

import kotlinx.coroutines.runBlocking
import payment.auth.RequestContext
import payment.errors.ApiException
import payment.platform.TokenWatcher
import payment.util.requestId
import wn.d0_2
import wn.w_2

internal class AuthInterceptor(private val context: RequestContext, private val tokenWatcher: TokenWatcher) : w_2 {

    override fun intercept(chain: w_2.a_2): d0_2 {
        // Blocks the calling network thread until the token watcher yields a token
        val token = runBlocking {
            // A null token throws inside runBlocking, so the exception leaves intercept and
            // chain.a is never called.
            tokenWatcher.getToken(context) ?: throw ApiException.Unauthorized(url = chain.request().k().toString(), requestId = requestId(chain.request()), message = "No authorization token")
        }
        // The header value comes from the token's headerValue(), and only this rebuilt request
        // goes on to chain.a.
        val requestWithToken = chain.request().i().a("Authorization", token.headerValue()).b()
        return chain.a(requestWithToken)
    }

    companion object
}
