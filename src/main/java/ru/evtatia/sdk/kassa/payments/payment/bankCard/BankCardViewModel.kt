/*
 * Holds the card form as one immutable BankCardState in a StateFlow. pay() validates the snapshot
 * with BankCardRules and, if it is valid, builds the tokenize request off the main thread. On
 * success it passes the token to onToken, and on an exception it stores the failure for the
 * screen. For a saved instrument only the CSC is checked and sent.
 */
package ru.evtatia.sdk.kassa.payments.payment.bankCard

import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.MainThread
import ru.evtatia.sdk.kassa.payments.model.PaymentInstrumentBankCard

/** The card form: the fields typed, the ones found wrong, and whether a token is being asked for or failed. */
data class BankCardState(
    val number: String = "",
    val expiry: String = "",
    val csc: String = "",
    val numberError: Boolean = false,
    val expiryError: Boolean = false,
    val cscError: Boolean = false,
    val progress: Boolean = false,
    val failure: Throwable? = null,
)

/**
 * A new card (or the CSC of the saved [instrument]) checked by [BankCardRules], then tokenized
 * through [tokenize] (the request's payment method part); the token goes to [onToken].
 */
class BankCardViewModel(
    private val instrument: PaymentInstrumentBankCard?,
    private val tokenize: (JsonObject) -> String,
    private val onToken: (String) -> Unit,
) : ViewModel() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so a later pay() can still
     * start a request; onCleared cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + MainThread)
    val state = MutableStateFlow(BankCardState())

    /**
     * Each edit clears only its own field's error, so the mark disappears as the user corrects it.
     */
    fun onNumberChanged(text: String) { state.value = state.value.copy(number = text, numberError = false) }
    fun onExpiryChanged(text: String) { state.value = state.value.copy(expiry = text, expiryError = false) }
    fun onCscChanged(text: String) { state.value = state.value.copy(csc = text, cscError = false) }

    /** Marks the wrong fields, else asks for the token. */
    fun pay() {
        val form = state.value
        // With a saved instrument the number and expiry flags are always false; e.g. instrument
        // set and CSC "12" gives only cscError. Resetting failure hides the previous error on
        // retry.
        val checked = form.copy(
            numberError = instrument == null && !BankCardRules.isNumberValid(form.number),
            expiryError = instrument == null && !BankCardRules.isExpiryValid(form.expiry),
            cscError = !BankCardRules.isCscValid(form.csc),
            failure = null,
        )
        // When a request is already in progress, the checked state keeps progress true and no
        // second request starts.
        if (checked.numberError || checked.expiryError || checked.cscError || form.progress) {
            state.value = checked
            return
        }
        // progress true disables the inputs and shows the button's progress until the request
        // ends.
        state.value = checked.copy(progress = true)
        scope.launch {
            try {
                // tokenize runs on the IO dispatcher, and onToken is called back on the scope's
                // main-thread dispatcher. On success progress stays true while the router replaces
                // the screen.
                onToken(withContext(Dispatchers.IO) { tokenize(request(form)) })
            } catch (e: Exception) {
                // Reads the current state rather than the checked copy and only turns progress off
                // and sets the failure.
                state.value = state.value.copy(progress = false, failure = e)
            }
        }
    }

    /**
     * Built from the form snapshot taken in pay(), not from later state.
     */
    private fun request(form: BankCardState) = JsonObject().apply {
        if (instrument != null) {
            addProperty("payment_instrument_id", instrument.paymentInstrumentId)
            addProperty("csc", form.csc)
        } else {
            // Non-null here because this path runs only for a new card, whose expiry already
            // passed isExpiryValid. That check returns false when expiry() is null.
            val expiry = BankCardRules.expiry(form.expiry)!!
            add("payment_method_data", JsonObject().apply {
                addProperty("type", "bank_card")
                add("card", JsonObject().apply {
                    addProperty("number", form.number.replace(" ", ""))
                    // For "07/27", expiry() gives 2027-07, so expiry_year is "2027" and
                    // expiry_month is zero-padded to "07".
                    addProperty("expiry_year", expiry.year.toString())
                    addProperty("expiry_month", "%02d".format(expiry.monthValue))
                    addProperty("csc", form.csc)
                })
            })
        }
    }

    /**
     * Cancelling the scope stops a pending request's coroutine, so onToken is not reached after
     * the view model is cleared.
     */
    override fun onCleared() = scope.cancel()
}
