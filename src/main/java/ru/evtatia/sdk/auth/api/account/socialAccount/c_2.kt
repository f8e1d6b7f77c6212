package ru.evtatia.sdk.auth.api.account.socialAccount

import app.flow.AuthReducer
import common.UnmatchedStateException
import effect.EffectAccumulator
import mvi.ActionEffectRunner
import kotlin.coroutines.Continuation
import ru.evtatia.sdk.kassa.payments.confirmation.ConfirmationEffect
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.A_2
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.AlfaPayConfirmReducer
import ru.evtatia.sdk.kassa.payments.confirmation.alfapay.K_2
import ru.evtatia.sdk.kassa.payments.confirmation.bankCard.BankCardConfirmReducer
import ru.evtatia.sdk.kassa.payments.confirmation.bankCard.b_2
import ru.evtatia.sdk.auth.phone.enter.OpenCountries
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterPhoneInput

/**
 * Effects of several screens in one class: [kind] picks the body, [reducer] is the reducer that
 * added it and [arg] what that reducer gave it (a state, an action or its accumulator).
 */
@Suppress("UNUSED_PARAMETER")
class c_2(
    private val reducer: Any,
    private val arg: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        // The bank's app could not open the link that K_2 holds: open it in the browser.
        16 -> (reducer as AlfaPayConfirmReducer).context.actionRunner(ConfirmationEffect.OpenInBrowser((arg as K_2).a))
        // Open the bank's app with the link A_2 carries.
        17 -> (reducer as AlfaPayConfirmReducer).context.actionRunner(ConfirmationEffect.Open((arg as A_2).a))
        // Publish the bank card state the accumulator holds.
        18 -> (reducer as BankCardConfirmReducer).context.stateRunner((arg as EffectAccumulator<*>).state)
        // Open the 3DS page that b_2 carries.
        19 -> (reducer as BankCardConfirmReducer).context.actionRunner(ConfirmationEffect.Open((arg as b_2).a))
        else -> authKind()
    }

    // ---- Kinds of the auth SDK's screens ----
    private suspend fun authKind(): Any? = when (kind) {
        // The phone-enter screen opens the country list at the input's country.
        14 -> ((reducer as AuthReducer).actionRunner as ActionEffectRunner)(OpenCountries((arg as PhoneEnterPhoneInput).countryCallingCode))
        else -> throw UnmatchedStateException()
    }
}
