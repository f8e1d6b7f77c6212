package ru.evtatia.sdk.auth.api.account.socialAccount

import app.flow.AuthReducer
import mvi.ActionEffectRunner
import ru.evtatia.sdk.auth.phone.enter.OpenCountries
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterPhoneInput

/** An effect picked by [kind]. Kind 14: the phone-enter screen opens the country list at the input's country. */
class c_2(private val owner: Any?, private val value: Any?, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        14 -> ((owner as AuthReducer).actionRunner as ActionEffectRunner)(OpenCountries((value as PhoneEnterPhoneInput).countryCallingCode))
        else -> throw NoWhenBranchMatchedException()
    }
}
