/*
 * Runs one invoice's payment session and exposes each network request as a flow of PaymentState
 * values. initializeInvoice sets the invoice id and clears cached data. The two fetch methods fill
 * two details state flows, which observeInvoiceDetails merges into one. confirmPayment sends the
 * method held by the selector and turns the response into an outcome chosen by the method's kind.
 * Each request runs through launchFlow, and confirm and both fetches record their final state in
 * currentState, which getCurrentPaymentState reads back.
 */
package invoice

import cards.CardsHolder
import dispatchers.CoroutineDispatchers
import errors.EmptyResponseException
import errors.InvoiceIdMissingException
import errors.NetworkException
import features.DomainFeatureFlags
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.LoggerFactory
import mapper.apiException
import mapper.conflictException
import mapper.errorOf
import mapper.mapResult
import mapper.toInvoiceDetails
import mapper.toInvoiceStatus
import model.PaymentModel
import network.InvoiceNetworkClient
import payment.ConfirmedAck
import payment.Empty
import payment.InvoiceDetails
import payment.InvoiceDetailsResult
import payment.InvoiceIdResult
import payment.InvoiceRef
import payment.LoyaltyResult
import payment.Operation
import payment.PaymentMethod
import payment.PaymentOutcome
import payment.RedirectUrl
import payment.StatusAck
import response.ConfirmResponse
import selector.PaymentMethodSelector
import state.CurrentPaymentState
import state.InvoiceStatus
import state.PaymentResult
import state.PaymentState
import state.RequestMeta
import status.StatusType
import java.util.concurrent.atomic.AtomicReference

/**
 * Requests read the invoice id only when the flow is collected, so initializeInvoice must come
 * first; otherwise error() throws IllegalStateException, which launchFlow emits as an Error state.
 */
class PaymentModelImpl(
    private val invoiceNetworkClient: InvoiceNetworkClient,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val domainFeatureFlags: DomainFeatureFlags,
    loggerFactory: LoggerFactory,
    private val cardsHolder: CardsHolder,
    private val paymentMethodSelector: PaymentMethodSelector
) : PaymentModel {

    private val logger = loggerFactory.get("PaymentModelImpl")
    /**
     * Stays null until initializeInvoice receives a non-empty id that differs from the current
     * one.
     */
    private val invoiceId = AtomicReference<String?>(null)
    /**
     * Details from the basic fetch; initializeInvoice resets them to null.
     */
    private val latestInvoiceDetails = MutableStateFlow<InvoiceDetails?>(null)
    /**
     * Details from the full fetch, stored with status LOADED. The basic fetch clears them, and a
     * failed full fetch replaces them with the basic details marked NONE.
     */
    private val invoiceDetailsState = MutableStateFlow<InvoiceDetails?>(null)
    /**
     * Last Success or Error from confirmPayment or either fetch, stored with its result type
     * erased.
     */
    private val currentState = AtomicReference<PaymentState<*>?>(null)

    /**
     * The flow is cold, so block runs again on every collection and each collector triggers its
     * own request.
     */
    private fun <R> launchFlow(
        block: suspend () -> R,
        onState: ((PaymentState<R>) -> Unit)?
    ): Flow<PaymentState<R>> = flow {
        emit(PaymentState.Loading)
        val state: PaymentState<R> = try {
            val result = block()
            PaymentState.Success(result)
        } catch (e: Exception) {
            // Cancellation is rethrown so that stopping the collector ends the flow instead of
            // being reported as an Error.
            if (e is CancellationException) throw e
            logger.error(e) { "Failed! $e" }
            PaymentState.Error(e.toErrorDetail())
        }
        // onState sees only the final Success or Error, never Loading, and runs before that state
        // is emitted.
        onState?.invoke(state)
        emit(state)
    }.flowOn(coroutineDispatchers.io())

    override fun confirmPayment(): Flow<PaymentState<PaymentResult>> {
        logger.log { "confirmPayment() start..." }
        return launchFlow({
            logger.log { "confirmPayment() requesting..." }
            // A missing id or a missing payment method throws IllegalStateException, which becomes
            // an Error through toErrorDetail.
            val currentId = invoiceId.get() ?: error("Invoice is required to confirm payment")
            val paymentMethod = paymentMethodSelector.selected ?: error("Payment method is required to confirm payment")
            val confirmResponse = invoiceNetworkClient.confirmPayment(currentId, paymentMethod)
            // Each mapper throws when the response lacks the field its method expects, so a
            // mismatched response ends as an Error rather than a partial result.
            val result = when (paymentMethod) {
                is PaymentMethod.WithStatus -> confirmResponse.toResultWithStatus()
                is PaymentMethod.SelectLoyalty -> confirmResponse.toConfirmedResult()
                is PaymentMethod.Redirect -> confirmResponse.toInvoiceRef()
                is PaymentMethod.Authorized -> confirmResponse.toAuthorizedResult()
                is PaymentMethod.IdBased -> confirmResponse.toInvoiceIdResult()
                is PaymentMethod.Ref -> confirmResponse.toEmptyResult()
                is PaymentMethod.PayWithLoyalty -> confirmResponse.toPayWithLoyalty()
            }
            logger.log { "confirmPayment() finished!" }
            // The request id comes from the response meta and may be null. The onState callback
            // below keeps only the outcome, not this wrapper.
            PaymentResult(
                result,
                confirmResponse.meta?.requestId
            )
        }, { paymentState ->
            currentState.set(paymentState.mapResult { it.result })
        }).flowOn(coroutineDispatchers.io())
    }

    /**
     * Example: if latest has id A and full has id A, the full details are emitted; if full is null
     * or has id B, latest is emitted. If latest is null, null is emitted even when full details
     * exist.
     */
    override fun observeInvoiceDetails(): Flow<InvoiceDetails?> {
        // Prefer the fully loaded details when both refer to the same invoice
        return latestInvoiceDetails.asStateFlow()
            .combine(invoiceDetailsState) { details, allDetails ->
                return@combine if (details == null || allDetails == null || details.invoiceId != allDetails.invoiceId) {
                    details
                } else {
                    allDetails
                }
            }.distinctUntilChanged()
    }

    /**
     * Emits the id once at collection time, so changes made later by initializeInvoice are not
     * seen.
     */
    override fun observeInvoiceId(): Flow<String?> {
        return flow {
            emit(invoiceId.get())
        }.flowOn(coroutineDispatchers.io())
    }

    /**
     * block returns a pair. currentState stores the details half, and the collector receives only
     * the RequestMeta half.
     */
    override fun fetchInvoiceDetails(forced: Boolean): Flow<PaymentState<RequestMeta>> {
        logger.log { "fetchInvoiceDetails() forced($forced) updating..." }
        return launchFlow({
            val currentId = invoiceId.get() ?: error("InvoiceId is required to fetch details")
            val currentInvoiceDetails = latestInvoiceDetails.value
            logger.log {
                "fetchAllInvoiceDetails() invoiceId($currentId) currentInvoiceId(${currentInvoiceDetails?.invoiceId})"
            }
            // Example: with forced false, current id A and cached details for A, no request is
            // made and the meta carries a null request id.
            if (forced.not() && currentInvoiceDetails != null && currentInvoiceDetails.invoiceId == currentId) {
                logger.log { "fetchInvoiceDetails() not changed" }
                return@launchFlow InvoiceDetailsResult(currentInvoiceDetails) to RequestMeta(null)
            }
            val invoiceResponse = invoiceNetworkClient.fetchInvoiceDetails(currentId)
            val invoiceDetails = invoiceResponse.toInvoiceDetails(currentId, domainFeatureFlags.invoiceFlag())
            logger.log { "fetchInvoiceDetails() completed" }
            // Full details are cleared first, so older full details for the same invoice are not
            // preferred over the fresh basic ones.
            invoiceDetailsState.value = null
            latestInvoiceDetails.value = invoiceDetails
            // The cards holder is updated only when the details carry an error; otherwise this
            // fetch leaves it untouched.
            invoiceDetails.errorOf()?.let { error ->
                cardsHolder.setCards(invoiceDetails.cards)
                cardsHolder.setError(error.message)
            }
            InvoiceDetailsResult(invoiceDetails) to RequestMeta(invoiceResponse.meta?.requestId)
        }, { paymentState ->
            currentState.set(paymentState.mapResult(Pair<InvoiceDetailsResult, RequestMeta>::first))
        }).map { paymentState ->
            paymentState.mapResult(Pair<InvoiceDetailsResult, RequestMeta>::second)
        }.flowOn(coroutineDispatchers.io())
    }

    /**
     * Only records the choice; a later confirmPayment reads it from the selector.
     */
    override fun selectPayWithLoyalty(operations: List<Operation>) {
        logger.log { "selectPayWithLoyalty($operations)" }
        paymentMethodSelector.select(PaymentMethod.SelectLoyalty(operations))
    }

    /**
     * The id and the state are read separately, so the snapshot can mix values from before and
     * after a concurrent initializeInvoice.
     */
    override fun getCurrentPaymentState(): CurrentPaymentState {
        return CurrentPaymentState(invoiceId.get(), currentState.get()).also {
            logger.log { "getCurrentPaymentState() state($it)" }
        }
    }

    override fun fetchAllInvoiceDetails(forced: Boolean): Flow<PaymentState<RequestMeta>> {
        logger.log { "fetchAllInvoiceDetails() forced($forced) updating..." }
        return launchFlow({
            val currentId = invoiceId.get() ?: error("InvoiceId is required to fetch all details")
            // The cache check uses the full details rather than latestInvoiceDetails, so the two
            // fetches skip requests independently.
            val currentInvoiceDetails = invoiceDetailsState.value
            logger.log {
                "fetchAllInvoiceDetails() invoiceId($currentId) currentInvoiceId(${currentInvoiceDetails?.invoiceId})"
            }
            if (forced.not() && currentInvoiceDetails != null && currentInvoiceDetails.invoiceId == currentId) {
                logger.log { "fetchAllInvoiceDetails() not changed" }
                return@launchFlow InvoiceDetailsResult(currentInvoiceDetails) to RequestMeta(null)
            }
            val invoiceResponse = invoiceNetworkClient.fetchAllInvoiceDetails(currentId)
            val invoiceDetails = invoiceResponse.toInvoiceDetails(currentId, domainFeatureFlags.invoiceFlag())
            logger.log { "fetchAllInvoiceDetails() completed" }
            // Only the stored copy is marked LOADED; the result returned below carries the details
            // as mapped.
            invoiceDetailsState.value = invoiceDetails.copy(
                status = InvoiceDetails.Status.LOADED
            )
            // Unlike the basic fetch, a successful full fetch always replaces the cards.
            cardsHolder.setCards(invoiceDetails.cards)
            InvoiceDetailsResult(invoiceDetails) to RequestMeta(invoiceResponse.meta?.requestId)
        }, { paymentState ->
            currentState.set(paymentState.mapResult(Pair<InvoiceDetailsResult, RequestMeta>::first))
        }).onEach { paymentState ->
            when (paymentState) {
                is PaymentState.Error -> {
                    // Runs after onState has stored the Error. With no basic details loaded this
                    // sets null.
                    invoiceDetailsState.value = latestInvoiceDetails.value?.copy(
                        status = InvoiceDetails.Status.NONE
                    )
                }
                is PaymentState.Success, PaymentState.Loading, PaymentState.Idle -> Unit
            }
        }.map { paymentState ->
            paymentState.mapResult(Pair<InvoiceDetailsResult, RequestMeta>::second)
        }.flowOn(coroutineDispatchers.io())
    }

    /**
     * Passes null to launchFlow, so status checks never change currentState. A missing id throws
     * InvoiceIdMissingException instead of IllegalStateException, and waitSec is forwarded
     * unchanged, including null.
     */
    override fun getInvoiceStatus(waitSec: Long?): Flow<PaymentState<InvoiceStatus>> {
        logger.log { "getPaymentStatusForExecutedInvoice(waitSec: $waitSec) starting..." }
        return launchFlow({
            val currentId = invoiceId.get() ?: throw InvoiceIdMissingException
            val status = invoiceNetworkClient.getInvoiceStatus(
                invoiceId = currentId,
                status = StatusType.EXECUTED.label(),
                waitSec = waitSec
            )
            val detectedStatus = status.toInvoiceStatus()
            logger.log { "getInvoiceStatus() completed $detectedStatus" }
            detectedStatus
        }, null).flowOn(coroutineDispatchers.io())
    }

    /**
     * Example: after initializeInvoice("A"), a second call with "A" keeps the cached details, and
     * a call with "" changes nothing. Switching to "B" drops both caches and the last state.
     */
    override fun initializeInvoice(invoiceId: String) {
        logger.log { "initializeInvoice($invoiceId)" }
        if (this.invoiceId.get() != invoiceId && invoiceId.isNotEmpty()) {
            this.invoiceId.set(invoiceId)
            this.currentState.set(null)
            latestInvoiceDetails.value = null
            invoiceDetailsState.value = null
        }
    }

    /**
     * A present redirect URL gives LoyaltyResult. Otherwise the response's error and meta become
     * an API exception.
     */
    private fun ConfirmResponse.toPayWithLoyalty(): PaymentOutcome {
        return redirectUrl()?.let { LoyaltyResult(it) } ?: throw apiException(error, meta)
    }

    private fun ConfirmResponse.toInvoiceIdResult(): PaymentOutcome {
        return redirectUrl()?.let { InvoiceIdResult(it) } ?: throw apiException(error, meta)
    }

    /**
     * Code 0 with a non-empty URL gives RedirectUrl. Code 0 with a null or empty URL throws
     * EmptyResponseException. Any other code, including a missing error, goes to apiException.
     */
    private fun ConfirmResponse.toAuthorizedResult(): PaymentOutcome {
        return when (error?.code) {
            0 -> redirectUrl()?.takeIf { it.isNotEmpty() }?.let {
                RedirectUrl(it)
            } ?: throw EmptyResponseException
            else -> throw apiException(error, meta)
        }
    }

    private fun ConfirmResponse.toInvoiceRef(): PaymentOutcome {
        // The outcome depends only on whether an invoice id is present, whatever the error code.
        val invoiceId = invoiceId()
        return invoiceId?.let { InvoiceRef(it) } ?: throw apiException(error, meta)
    }

    private fun ConfirmResponse.toEmptyResult(): PaymentOutcome {
        // Only whether confirm is present is checked; its contents are not used.
        val confirm = this.confirm
        return confirm?.let { Empty } ?: throw apiException(error, meta)
    }

    /**
     * 501 maps to a conflict exception and 0 to StatusAck. Any other code, or a null error,
     * becomes an API exception.
     */
    private fun ConfirmResponse.toResultWithStatus(): PaymentOutcome {
        return when (error?.code) {
            501 -> throw conflictException(error, meta)
            0 -> StatusAck
            else -> throw apiException(error, meta)
        }
    }

    /**
     * Uses the same code mapping as toResultWithStatus, but success gives ConfirmedAck.
     */
    private fun ConfirmResponse.toConfirmedResult(): PaymentOutcome {
        return when (error?.code) {
            501 -> throw conflictException(error, meta)
            0 -> ConfirmedAck
            else -> throw apiException(error, meta)
        }
    }

    /**
     * A NetworkException passes through as is. Any other exception is wrapped with its message as
     * the message and itself as the cause.
     */
    private fun Exception.toErrorDetail() = when (this) {
        is NetworkException -> this
        else -> NetworkException(
            message,
            null,
            this
        )
    }
}
