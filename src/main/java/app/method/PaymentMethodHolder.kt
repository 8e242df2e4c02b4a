/*
 * Keeps the selected payment method in an atomic reference, so a value set on one thread is seen
 * by readers on others; it starts as null.
 */
package app.method

import java.util.concurrent.atomic.AtomicReference
import app.payment.PaymentMethod
import app.selector.PaymentMethodSelector

internal class PaymentMethodHolder : PaymentMethodSelector {
    private val paymentMethod: AtomicReference<PaymentMethod?> = AtomicReference(null)

    override fun getPaymentMethod(): PaymentMethod? {
        return paymentMethod.get()
    }

    override fun setPaymentMethod(method: PaymentMethod) {
        paymentMethod.set(method)
    }
}
