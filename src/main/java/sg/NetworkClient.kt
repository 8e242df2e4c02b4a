/*
 * Builds, sends and interprets HTTP calls to the payment API, turning each outcome into a parsed
 * result or an exception that carries a trace id. The public post, get and put methods only choose
 * the HTTP method and body. executeRequest resolves the URL through ApiUrls, may add a b3 trace
 * header, and sends through executeCall, which attaches a per-context AuthInterceptor and any
 * extra timeout. The caller's ResponseParser turns the body into the result. An authorization
 * failure, seen in the status or in the body's error code, triggers one token-watcher report and
 * one retry. getAbsolute bypasses this pipeline entirely.
 */
package sg

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

import org.json.JSONException

import qf.PayloadHolder
import qf.RequestContext

import rf.ApiException
import rf.NetworkException

import eg.ApiErrorBody
import eg.ApiErrorResult
import eg.ApiResult

import kh.TraceContext

import nf.PaymentFeatureFlags
import nf.UrlSource

import sc.LoggerFactory

import payment.http.AuthInterceptor
import payment.http.ConnectivityInterceptor
import payment.http.LoggingInterceptor

import wn.b0_2
import wn.c0_2
import wn.d0_2
import wn.v_2
import wn.x_2
import wn.z_2

/**
 * The three timeout values are base seconds: the shared client uses them, and a per-call timeout
 * is added on top of them.
 */
class NetworkClient(
    httpClient: z_2,
    loggerFactory: LoggerFactory,
    private val tokenWatcher: TokenWatcher,
    private val urlSource: UrlSource?,
    private val connectTimeoutSeconds: Long,
    private val readTimeoutSeconds: Long,
    private val callTimeoutSeconds: Long,
    private val connectivityChecker: ConnectivityChecker,
    private val welriTecPaymentFeatureFlags: PaymentFeatureFlags
) {
    private val logger = loggerFactory.get("NetworkClient")

    /**
     * Shared client with logging and connectivity interceptors and the base timeouts; each request
     * sends through a client derived from it by executeCall.
     */
    private val httpClient = httpClient.A()
        .a(LoggingInterceptor(loggerFactory))
        .a(ConnectivityInterceptor(connectivityChecker))
        .f(callTimeoutSeconds, TimeUnit.SECONDS)
        .f0(readTimeoutSeconds, TimeUnit.SECONDS)
        .P(connectTimeoutSeconds, TimeUnit.SECONDS)
        .b()

    private fun <T : ApiResult> executeRequest(
        path: String,
        modifier: (b0_2.a_2) -> b0_2.a_2,
        context: RequestContext,
        timeoutSeconds: Long?,
        parseFunc: ResponseParser<T>
    ): T {
        val traceContext = TraceContext.create()
        // The modifier gets a builder already aimed at the resolved URL and sets the method and
        // body; the trace header is added after it.
        val request = addTraceHeader(modifier(b0_2.a_2().t(buildRequest(path, context))), traceContext)
            .b()

        val response = executeCall(traceContext, request, context, timeoutSeconds)
        var result = parseStatusResponse(traceContext, request, response, parseFunc)

        // An auth failure is detected two ways: by HTTP status, and by the error code of a parsed
        // error body. result is null when an error body failed to parse, so only the status can
        // signal it then.
        val isAuthErrorDueToHttpCode = response.g().isUnauthorized()
        var isAuthErrorDueToBodyCode = result is ApiErrorResult && (result.error?.code).isAuthError()

        // On an authorization error the token watcher is notified and the request is repeated once.
        val (finalResponse, finalResult) = if (!isAuthErrorDueToHttpCode && !isAuthErrorDueToBodyCode) {
            response to result
        } else {
            tokenWatcher.report(TokenWatcher.Event.AUTHORIZATION_ERROR)
            // The retry reuses the same request and trace context, so both attempts share one
            // trace id, and it happens at most once.
            val updatedResponse = executeCall(traceContext, request, context, timeoutSeconds)
            updatedResponse to parseStatusResponse(traceContext, request, updatedResponse, parseFunc)
        }

        // After the retry only the body code is checked here; a repeated unauthorized status
        // without such a code falls through to the status mapping below and ends in throwApiError.
        val isAuthErrorDueToUpdatedBodyCode = finalResult is ApiErrorResult && (finalResult.error?.code).isAuthError()

        if (isAuthErrorDueToUpdatedBodyCode) {
            throw ApiException.Api(
                url = request.k().toString(),
                traceId = traceContext.traceId(),
                debugMessage = "Auth error from WelriTec api"
            )
        }

        when {
            finalResponse.g().isSuccess() -> {
                // Cannot be null here: on a success status parseStatusResponse rethrows parse
                // failures instead of returning null.
                return finalResult!!
            }
            // Unauthorized is tested before the general client-error branch, so it gets the plain
            // ApiException.Api without body details.
            finalResponse.g().isUnauthorized() -> {
                throwApiError(traceContext, request, finalResponse)
            }
            finalResponse.g().isClientError() -> {
                throwApiErrorWithDetails(traceContext, request, finalResponse, finalResult)
            }
            finalResponse.g().isServerError() -> {
                throwServerErrorWithDetails(traceContext, request, finalResponse, finalResult)
            }
            else -> {
                // Any status that matches none of the checks above is reported as a server error
                // without body details.
                throwServerError(traceContext, request, finalResponse)
            }
        }
    }

    private fun executeCall(
        traceContext: TraceContext,
        request: b0_2,
        context: RequestContext,
        timeoutSeconds: Long?
    ): d0_2 {
        // A client is derived for every call, so the context-specific auth interceptor and any
        // extra timeout apply only to this request.
        val clientForRequest = withContextInterceptor(httpClient, context)
            .let { client -> if (timeoutSeconds != null) withCallTimeout(client, timeoutSeconds) else client }

        return try {
            clientForRequest.a(request).execute()
        } catch (exc: IOException) {
            // Offline is checked first, so even a timeout becomes Connection when the connectivity
            // check fails; that check sends its own live probe. Otherwise a socket timeout becomes
            // Timeout and any other I/O failure becomes Server.
            when {
                !connectivityChecker.isOnline() -> throw ApiException.Connection(traceId = traceContext.traceId(), cause = exc)
                exc is SocketTimeoutException -> throw ApiException.Timeout(null, traceContext.traceId(), exc)
                else -> throw ApiException.Server(
                    url = request.k().toString(),
                    traceId = traceContext.traceId(),
                    cause = exc
                )
            }
        } catch (exc: Exception) {
            // Only non-I/O exceptions from executing the call reach this wrapper; the
            // ApiExceptions thrown in the branch above are not caught by it.
            throw NetworkException(exc.message, traceContext.traceId(), exc)
        }
    }

    /**
     * A failed status may come with an empty or non-JSON body: its result is then null and the
     * status alone is mapped. Only a successful response's body must parse.
     */
    private fun <T> parseStatusResponse(
        traceContext: TraceContext,
        request: b0_2,
        response: d0_2,
        parseFunc: ResponseParser<T>
    ): T? = try {
        parseResponse(traceContext, request, response, parseFunc)
    } catch (exc: ApiException.Parse) {
        if (response.g().isSuccess()) throw exc
        null
    }

    private fun <T> parseResponse(
        traceContext: TraceContext,
        request: b0_2,
        response: d0_2,
        parseFunc: ResponseParser<T>
    ): T {
        // A null at any step of the body chain becomes a Parse error. JSONException from the
        // parser also becomes a Parse error, while other exceptions propagate unchanged. The
        // response is closed once its body is read, so its connection goes back to the pool.
        val jsonInput = response.use { it.a()?.source()?.buffer()?.clone()?.readString(Charsets.UTF_8) }
            ?: throw ApiException.Parse("Empty response for ${request.k()}", traceContext.traceId())

        // The parser gets the raw string together with a NetworkRequest that holds the same trace
        // context used for the header and exceptions.
        return try {
            parseFunc.parse(NetworkClientResponse(NetworkRequest(traceContext), jsonInput))
        } catch (exc: JSONException) {
            throw ApiException.Parse("Can't parse response of ${request.k()}", traceContext.traceId(), exc)
        }
    }

    /**
     * Reached only for an unauthorized status after the retry; it carries the status code and
     * message only.
     */
    private fun throwApiError(traceContext: TraceContext, request: b0_2, response: d0_2): Nothing {
        throw ApiException.Api(
            code = response.g(),
            message = response.p(),
            url = request.k().toString(),
            traceId = traceContext.traceId()
        )
    }

    private fun throwApiErrorWithDetails(
        traceContext: TraceContext,
        request: b0_2,
        response: d0_2,
        result: Any?
    ): Nothing {
        // The description and error code come from the result only when it is an ApiErrorBody, and
        // the debug payload only when it is a PayloadHolder. A null result from an unparsed error
        // body leaves all three null.
        val apiErrorBody = result as? ApiErrorBody
        throw ApiException.ApiWithDetails(
            code = response.g(),
            message = response.p(),
            url = request.k().toString(),
            description = apiErrorBody?.description(),
            errorCode = apiErrorBody?.code,
            traceId = traceContext.traceId(),
            debugMessage = (result as? PayloadHolder)?.payload()
        )
    }

    private fun throwServerError(traceContext: TraceContext, request: b0_2, response: d0_2): Nothing {
        throw ApiException.Server(
            code = response.g(),
            message = response.p(),
            url = request.k().toString(),
            traceId = traceContext.traceId()
        )
    }

    private fun throwServerErrorWithDetails(
        traceContext: TraceContext,
        request: b0_2,
        response: d0_2,
        result: Any?
    ): Nothing {
        // Same detail extraction as throwApiErrorWithDetails, raised as ServerWithDetails for
        // server-error statuses.
        val apiErrorBody = result as? ApiErrorBody
        throw ApiException.ServerWithDetails(
            code = response.g(),
            message = response.p(),
            url = request.k().toString(),
            description = apiErrorBody?.description(),
            errorCode = apiErrorBody?.code,
            traceId = traceContext.traceId(),
            debugMessage = (result as? PayloadHolder)?.payload()
        )
    }

    private fun buildRequest(path: String, context: RequestContext): v_2 {
        val fullUrl = ApiUrls.resolveBaseUrl(urlSource, context) + path
        return v_2.k.d(fullUrl).k().c()
    }

    /**
     * The per-call timeout is added to each base value rather than replacing it: a call timeout of
     * 30 seconds with timeoutSeconds 10 becomes 40 seconds.
     */
    private fun withCallTimeout(client: z_2, seconds: Long): z_2 = client.modify {
        f(seconds + callTimeoutSeconds, TimeUnit.SECONDS)
        f0(seconds + readTimeoutSeconds, TimeUnit.SECONDS)
        P(seconds + connectTimeoutSeconds, TimeUnit.SECONDS)
    }

    private fun withContextInterceptor(client: z_2, context: RequestContext): z_2 = client.modify {
        // Inserted at index 0, so the auth interceptor comes before the logging and connectivity
        // interceptors in the list.
        N().add(0, AuthInterceptor(context, tokenWatcher))
    }

    /**
     * Applies the changes to a builder obtained from this client and returns the newly built
     * client.
     */
    private fun z_2.modify(modify: z_2.a_2.() -> Unit): z_2 {
        val builder = A()
        builder.modify()
        return builder.b()
    }

    private fun addTraceHeader(builder: b0_2.a_2, traceContext: TraceContext): b0_2.a_2 {
        // The flag is compared with true, so a null flag value also means no header is added.
        if (welriTecPaymentFeatureFlags.isB3LoggingEnabled() == true) {
            logger.d { "b3, " + traceContext.b3Header() }
            return builder.a("b3", traceContext.b3Header())
        }

        return builder
    }

    /**
     * Turns the raw JSON string into the caller's result type; a JSONException thrown here is
     * reported as ApiException.Parse.
     */
    interface ResponseParser<T> {
        fun parse(response: NetworkClientResponse): T
    }

    fun <T : ApiResult> postWithParam(
        path: String,
        context: RequestContext,
        json: String?,
        parseFunc: ResponseParser<T>
    ): T {
        // Unlike postJson, json may be null, and the builder then receives a null body.
        return executeRequest(
            path,
            modifier = { call -> call.c(if (json != null) createJsonBody(json) else null) },
            context,
            null,
            parseFunc = parseFunc
        )
    }

    /**
     * timeoutSeconds, when given, extends all three base timeouts for this call only.
     */
    fun <T : ApiResult> get(
        path: String,
        context: RequestContext,
        parseFunc: ResponseParser<T>,
        timeoutSeconds: Long? = null
    ): T {
        return executeRequest(
            path,
            modifier = { call -> call.d() },
            context,
            timeoutSeconds,
            parseFunc = parseFunc
        )
    }

    /**
     * Sends to the URL exactly as given through the shared client, with no base URL, auth
     * interceptor, auth retry or status mapping, so an error status is parsed like a success.
     * Exceptions from sending or parsing are wrapped as NetworkException.
     */
    fun <T : ApiResult> getAbsolute(url: String, parseFunc: ResponseParser<T>): T {
        val traceContext = TraceContext.create()
        val request = addTraceHeader(b0_2.a_2().s(url).d(), traceContext)
            .b()
        return try {
            parseResponse(traceContext, request, httpClient.a(request).execute(), parseFunc)
        } catch (exc: Exception) {
            throw NetworkException(exc.message, traceContext.traceId(), exc)
        }
    }

    fun <T : ApiResult> postJson(
        path: String,
        context: RequestContext,
        body: String,
        parseFunc: ResponseParser<T>
    ): T {
        return executeRequest(
            path,
            modifier = { call -> call.j(createJsonBody(body)) },
            context,
            null,
            parseFunc = parseFunc
        )
    }

    fun <T : ApiResult> putJson(
        path: String,
        context: RequestContext,
        body: String,
        parseFunc: ResponseParser<T>
    ): T {
        return executeRequest(
            path,
            modifier = { call -> call.k(createJsonBody(body)) },
            context,
            null,
            parseFunc = parseFunc
        )
    }

    /**
     * Every JSON body these methods send carries the media type application/json.
     */
    private fun createJsonBody(s: String): c0_2 = c0_2.Companion.b(s, x_2.e.b("application/json"))
}
