/*
 * Holds a purchase confirmation reply: the shared error-body fields plus an untyped errors list.
 */
package welritec.response

import api.ApiErrorBody
import api.ResponseMeta

data class ConfirmPurchaseResponse(
    override val meta: ResponseMeta?,
    override val code: Int,
    override val errorMessage: String?,
    override val errorDescription: String?,
    val errors: List<Any?>?,
) : ApiErrorBody
