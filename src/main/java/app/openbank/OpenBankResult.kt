/*
 * Outcomes of an open-bank attempt; Failure carries the error and prints as Error(...).
 */
package app.openbank

sealed class OpenBankResult {
    object Success : OpenBankResult()

    object Cancelled : OpenBankResult()

    data class Failure(val error: Throwable) : OpenBankResult() {
        override fun toString(): String = "Error(error=$error)"
    }

    object NotApplicable : OpenBankResult()
}
