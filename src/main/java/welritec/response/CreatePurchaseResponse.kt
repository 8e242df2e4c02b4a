/*
 * Holds a create-purchase reply with the error-body fields, an optional payload and purchase info.
 */
package welritec.response

import api.ApiErrorBody
import api.ResponseMeta
import payload.PurchasePayload
import payload.PurchasePayloadHolder
import purchase.PurchaseInfo

/**
 * Every field but code defaults to null, so an instance can be built from code alone.
 */
data class CreatePurchaseResponse(
    override val meta: ResponseMeta? = null,
    override val code: Int,
    override val errorMessage: String? = null,
    override val errorDescription: String? = null,
    override val purchasePayload: PurchasePayload? = null,
    val errors: List<Any?>? = null,
    val purchaseInfo: PurchaseInfo? = null,
): ApiErrorBody, PurchasePayloadHolder
