/*
 * Holds a purchase deletion reply; its errors list takes non-null elements, unlike the
 * confirmation reply.
 */
package welritec.response

import api.ApiErrorBody
import api.ResponseMeta

data class DeletePurchaseResponse(
    override val meta: ResponseMeta?,
    override val code: Int,
    override val errorMessage: String?,
    override val errorDescription: String?,
    val errors: List<Any>?
) : ApiErrorBody
