/*
 * Holds a reply that lists purchases as untyped elements, next to the shared error-body fields and
 * errors.
 */
package welritec.response

import api.ApiErrorBody
import api.ResponseMeta

data class PurchasesResponse(
    override val meta: ResponseMeta?,
    override val code: Int,
    override val errorMessage: String?,
    override val errorDescription: String?,
    val errors: List<Any>?,
    val purchases: List<Any>?,
) : ApiErrorBody
