package ru.evtatia.sdk.kassa.payments.confirmation

/** One-shot effects that the confirmation reducers send to their screen. */
sealed interface ConfirmationEffect {
    /** Open [url] where it is confirmed: the bank's app for alfapay, the 3DS page for a bank card. */
    data class Open(val url: String) : ConfirmationEffect

    /** The bank's app could not open [url]: open it in the browser. */
    data class OpenInBrowser(val url: String) : ConfirmationEffect

    /** The payment went through: finish with RESULT_OK. */
    data object Paid : ConfirmationEffect

    /** The payment was canceled or failed: finish with RESULT_CANCELED. */
    data object NotPaid : ConfirmationEffect

    /** The payment is still being processed: tell the user so. */
    data object Pending : ConfirmationEffect

    /** The user left the confirmation: finish with RESULT_CANCELED. */
    data object Close : ConfirmationEffect

    /** Ask for the confirmation link again. */
    data object Restart : ConfirmationEffect
}
