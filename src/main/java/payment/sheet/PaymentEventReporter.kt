/*
 * Turns payment-sheet events into analytics events and hands each one to AnalyticsSender.
 * trackEvent uses buildEvent to map the PaylibEvent subtype to a fixed event name and a map of
 * string data. It then sends the result with the context and application id stored at
 * construction. Only metric events read the metric argument, and every other branch ignores it.
 */
package payment.sheet

import analytics.AnalyticsEvent
import android.content.Context
import events.PaylibEvent
import events.PaylibEventTracker
import events.PaylibMetric
import tracking.AnalyticsSender

/**
 * Sends each welritec event to AnalyticsSender, tagged with this application id.
 */
internal class PaymentEventReporter(
    private val appContext: Context,
    private val applicationId: String
) : PaylibEventTracker {
    /**
     * Each call builds one PaymentEvent and sends it at once, with nothing kept between calls.
     */
    override fun trackEvent(event: PaylibEvent, metric: PaylibMetric) {
        AnalyticsSender.send(appContext, applicationId, buildEvent(event, metric))
    }

    /**
     * This when is used as an expression with no else branch, so it must cover every PaylibEvent
     * subtype, and a new subtype needs a branch here before the code compiles. For
     * PaymentAvailableMethods, joinToString uses its default ", " separator, so methods A and B
     * become "A, B". installedAppsCount is the list size as text, for example "3".
     */
    private fun buildEvent(event: PaylibEvent, metric: PaylibMetric): PaymentEvent = when (event) {
        // Metric events take their name and parameters from the supplied metric.
        is PaylibEvent.MetricEvent -> PaymentEvent(
            eventName = metric.name,
            eventData = metric.params.associate {
                // associate keeps the last pair for a repeated key, so duplicate metric parameter
                // keys collapse to one entry. ValueParam values go through toString, so 5 becomes
                // "5".
                when (it) {
                    is PaylibMetric.TextParam -> it.key to it.value
                    is PaylibMetric.ValueParam -> it.key to it.value.toString()
                }
            }
        )

        is PaylibEvent.PaySheetLoaded -> PaymentEvent(
            eventName = "PaySheetLoaded",
            eventData = emptyMap()
        )

        is PaylibEvent.PaymentMethodSelect -> PaymentEvent(
            eventName = "PaySheetPaymentMethodSelect",
            eventData = mapOf("method_type" to event.methodType)
        )

        is PaylibEvent.PaymentAgain -> PaymentEvent(
            eventName = "PaySheetPaymentAgain",
            eventData = emptyMap()
        )

        is PaylibEvent.PaymentMethodSaveAndPay -> PaymentEvent(
            eventName = "PaySheetPaymentMethodSaveAndPay",
            eventData = emptyMap()
        )

        is PaylibEvent.PaymentMethodShowFull -> PaymentEvent(
            eventName = "PaySheetPaymentMethodShowFull",
            eventData = emptyMap()
        )

        is PaylibEvent.PaymentProceed -> PaymentEvent(
            eventName = "PaySheetPaymentProceed",
            eventData = mapOf("method_type" to event.methodType)
        )

        is PaylibEvent.PaymentSbp -> PaymentEvent(
            eventName = "PaySheetPaymentSBP",
            eventData = mapOf(
                "selectedAppBankName" to event.selectedAppBankName,
                "selectedAppPackageName" to event.selectedAppPackageName,
                "installedAppsCount" to event.installedApps.size.toString()
            )
        )

        is PaylibEvent.AddPhoneNumber -> PaymentEvent(
            eventName = "PaySheetAddPhoneNumber",
            eventData = emptyMap()
        )

        is PaylibEvent.PhoneNumberConfirmed -> PaymentEvent(
            eventName = "PaySheetPhoneNumberConfirmed",
            eventData = emptyMap()
        )

        is PaylibEvent.PhoneNumberCodeAgain -> PaymentEvent(
            eventName = "PaySheetPhoneNumberCodeAgain",
            eventData = emptyMap()
        )

        is PaylibEvent.SaveCardSelected -> PaymentEvent(
            eventName = "PaySheetSaveCardSelected",
            eventData = mapOf("isSaveCardSelected" to event.isSaveCardSelected.toString())
        )

        is PaylibEvent.PaymentAvailableMethods -> PaymentEvent(
            eventName = "PaySheetPaymentAvailableMethods",
            eventData = mapOf("paymentMethods" to event.paymentMethods.joinToString())
        )
    }

    /**
     * Holds one outgoing event; eventData is typed Map<String, Any>, though every branch above
     * supplies String values.
     */
    private data class PaymentEvent(
        override val eventName: String,
        override val eventData: Map<String, Any>
    ) : AnalyticsEvent()

    private companion object
}
