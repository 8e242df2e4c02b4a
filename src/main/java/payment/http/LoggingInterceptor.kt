/*
 * Writes debug lines around each HTTP exchange, each tagged with the request id. The lines are: an
 * outgoing summary, the request body if there is one, a failure line on IOException, an incoming
 * summary and the response body.
 */
package payment.http

import java.io.IOException
import java.nio.charset.StandardCharsets
import okio.Buffer
import payment.logging.LoggerFactory
import payment.util.requestId
import wn.d0_2
import wn.w_2

internal class LoggingInterceptor(loggerFactory: LoggerFactory) : w_2 {

    private val logger = loggerFactory.get("PaymentOkHttp")

    private fun log(message: () -> String) {
        logger.debug { message() }
    }

    override fun intercept(chain: w_2.a_2): d0_2 {
        val request = chain.request()

        log { "--> [${requestId(request)}] ${request.h()} ${request.k()}" }

        val requestBody = request.a()
        if (requestBody != null) {
            // The body is written into a separate Buffer so its text can be logged as UTF-8.
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            log { "--> [${requestId(request)}] ${buffer.readString(StandardCharsets.UTF_8)}" }
        }

        val response = try {
            chain.a(request)
        } catch (e: IOException) {
            log { "<-- [${requestId(request)}] HTTP FAILED: $e" }
            throw e
        }

        log { "<-- [${requestId(request)}] ${request.h()} ${request.k()} ${response.g()} ${response.p()}" }

        val responseBody = response.a()
        if (responseBody != null) {
            val source = responseBody.source()
            // Buffer the whole body so a copy can be logged without consuming it
            source.request(java.lang.Long.MAX_VALUE)
            // The clone is what gets read, so the buffered bytes stay in the source for whoever
            // reads the returned response.
            log { "<-- [${requestId(request)}] ${source.w().clone().readString(StandardCharsets.UTF_8)}" }
        }
        return response
    }
}
