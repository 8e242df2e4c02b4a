/*
 * Pairs the raw response body string with its trace-carrying request.
 */
package sg

data class NetworkClientResponse(
    val request: NetworkRequest,
    val jsonString: String
)
