/*
 * Holds a reply that carries one nullable Purchase beside the shared error-body fields and an
 * errors list.
 */
package welritec.response

import api.ApiErrorBody
import api.ResponseMeta
import purchase.Purchase

data class PurchaseInfoResponse(
    override val meta: ResponseMeta?,
    override val code: Int,
    override val errorMessage: String?,
    override val errorDescription: String?,
    val errors: List<Any>?,
    val purchase: Purchase?
) : ApiErrorBody
