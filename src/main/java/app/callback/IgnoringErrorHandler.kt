/*
 * Error handler that discards every reported error and never requests a retry.
 */
package app.callback

import app.reference.Reference

internal class IgnoringErrorHandler : ErrorHandler {
    override fun onError(reference: Reference, error: Throwable?) = Unit

    override fun shouldRetry() = false
}
