/*
 * Builds a deeplink for the bank app from the current paying state, records it as the selected
 * payment method, then turns each payment result into an open-bank outcome. start must run first:
 * it stores the scheme that getBankSchema returns, and when no deeplink can be built it emits a
 * single failure instead of observing the payment model. When a successful result carries a URL
 * state, the form URL is rewritten to the bank scheme and handed to the deeplink handler. The
 * handler's boolean reply decides between success and BankAppOpenError.
 */
package app.openbank

import android.net.Uri
import app.bank.BankAppOpenError
import app.deeplink.DeeplinkHandler
import app.deeplink.PayDeeplinkFactory
import app.deeplink.model.DeeplinkParams
import app.deeplink.model.DeeplinkParseException
import app.deeplink.model.DeeplinkSource
import app.deeplink.model.DeeplinkState
import app.error.MissingDeeplinkError
import app.error.UnexpectedStateError
import app.logging.LoggerFactory
import app.model.PaymentModel
import app.openbank.OpenBankResult.Cancelled
import app.openbank.OpenBankResult.Failure
import app.openbank.OpenBankResult.NotApplicable
import app.payment.PaymentMethod
import app.payment.UrlState
import app.result.PaymentData
import app.result.PaymentResult
import app.selector.PaymentMethodSelector
import app.state.WelritecState
import app.state.WelritecStateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class OpenBankAppInteractor(
    private val paymentModel: PaymentModel,
    private val deeplinkHandler: DeeplinkHandler,
    private val payDeeplinkFactory: PayDeeplinkFactory,
    private val welritecStateManager: WelritecStateManager,
    loggerFactory: LoggerFactory,
    private val paymentMethodSelector: PaymentMethodSelector,
) : OpenBankInteractor {

    /**
     * Null until start is called; each later start overwrites it.
     */
    private var bankSchema: String? = null

    private val logger = loggerFactory.get("OpenBankAppInteractorImpl")

    override fun start(bankSchema: String): Flow<OpenBankResult> {
        this.bankSchema = bankSchema

        val deeplink = retrieveDeeplink()
        return if (deeplink == null) {
            flowOf(Failure(MissingDeeplinkError()))
        } else {
            paymentMethodSelector.setPaymentMethod(PaymentMethod.BankApp(deeplink))
            // Each result the payment model emits is mapped to one OpenBankResult, using the
            // scheme passed to this call.
            paymentModel.observeResult().map { it.toOpenBankResult(bankSchema) }
        }
    }

    override fun getBankSchema(): String? = bankSchema

    /**
     * A success whose state is not a UrlState, and an error whose error is null, both become
     * Failure(UnexpectedStateError).
     */
    private fun PaymentResult<PaymentData>.toOpenBankResult(bankSchema: String): OpenBankResult = when (this) {
        is PaymentResult.Success -> {
            val urlState = value.state
            if (urlState is UrlState) {
                openBankApp(urlState, bankSchema)
            } else {
                Failure(UnexpectedStateError)
            }
        }

        is PaymentResult.Error -> Failure(error ?: UnexpectedStateError)

        is PaymentResult.Cancelled -> Cancelled

        is PaymentResult.NotApplicable -> NotApplicable
    }

    private fun openBankApp(urlState: UrlState, bankSchema: String): OpenBankResult {
        logger.debug { "openBankApp urlState($urlState) bankSchema($bankSchema)" }

        // The payment form URL is reused with the bank app's scheme
        val newUrl = Uri.parse(urlState.formUrl).buildUpon().scheme(bankSchema).toString()
        val result = if (canOpen(newUrl)) {
            OpenBankResult.Success
        } else {
            Failure(BankAppOpenError)
        }
        logger.debug { "openBankApp deeplink($newUrl)" }
        return result
    }

    private fun retrieveDeeplink(): String? {
        val state = welritecStateManager.getState()
        // Only the three Paying states produce deeplink parameters. Any other state yields null,
        // which is logged and makes start emit MissingDeeplinkError.
        val deeplinkState = when (state) {
            is WelritecState.Invoice.Paying -> DeeplinkState.Invoice(
                invoiceId = state.invoice.invoiceId,
            )

            is WelritecState.Product.Paying -> DeeplinkState.Product(
                orderId = state.orderId,
                invoiceId = state.invoiceId,
                amount = state.order.amount,
                currency = state.order.currency,
                merchantName = state.order.merchantName,
                bankId = state.order.bankId,
            )

            is WelritecState.Application.Paying -> DeeplinkState.Application(
                bankId = state.order.bankId,
                invoiceId = state.invoiceId,
                orderId = state.orderId,
                paymentMethodId = state.order.paymentMethodId,
            )

            else -> null
        }

        val data = if (deeplinkState == null) {
            logger.error { "Библиотека находится в неконсистентном состоянии" }
            null
        } else {
            // A blank URL scheme skips the factory and returns null. A DeeplinkParseException from
            // the factory is logged and also turns into null.
            deeplinkHandler.getUrlScheme().takeIf { it.isNotBlank() }?.let {
                try {
                    payDeeplinkFactory.create(
                        urlScheme = it,
                        parameters = DeeplinkParams(
                            state = deeplinkState,
                            source = DeeplinkSource.BankApp,
                        )
                    )
                } catch (e: DeeplinkParseException) {
                    logger.error(e) { "retrieveDeeplink: deeplink parse error: ${e.message}" }
                    null
                }
            }
        }

        return data
    }

    private fun canOpen(deeplink: String): Boolean {
        // Passes null as the second argument, and the returned boolean is the only signal used to
        // tell whether the bank app opened.
        return deeplinkHandler.openDeeplink(deeplink, null)
    }
}
