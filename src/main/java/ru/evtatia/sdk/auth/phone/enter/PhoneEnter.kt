package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** The phone-enter screen's state. */
sealed class PhoneEnterState

/** Nothing known yet: the screen's first state. */
data object PhoneEnterDefault : PhoneEnterState()

/** The country and the phone typed so far. */
data class PhoneEnterPhoneInput(val countryCallingCode: CountryCallingCode, val phone: String = "") : PhoneEnterState() {
    /** Builds the state from the values given; bit 1 of [mask] set takes the phone's default. */
    constructor(countryCallingCode: CountryCallingCode, phone: String?, mask: Int) :
        this(countryCallingCode, if (mask and 2 != 0 || phone == null) "" else phone)
}

/** The phone of the country is being sent. */
data class PhoneEnterCountryOnly(val countryCallingCode: CountryCallingCode, val phone: String) : PhoneEnterState()

/** The country list is open over the input [data]. */
data class PhoneEnterCountryInput(val data: PhoneEnterPhoneInput) : PhoneEnterState()

typealias e_2 = PhoneEnterState
typealias d_2 = PhoneEnterDefault
typealias a_2 = PhoneEnterPhoneInput
typealias c_2 = PhoneEnterCountryOnly
typealias b_2 = PhoneEnterCountryInput

/** The phone-enter screen's actions. */
sealed class w_2

/** The screen was shown with [a] for a process of type [b]: load the country (and phone). */
data class j_2(val a: Any?, val b: ProcessType) : w_2()

/** Start with the country [a] and the phone [b]. */
data class t(val a: CountryCallingCode, val b: String) : w_2()

/** Start with the country [a]. */
data class s_2(val a: CountryCallingCode) : w_2()

/** Open the country list. */
data object u_2 : w_2()

/** Get an SMS code in a process of type [a]. */
data class f_2(val a: ProcessType) : w_2()

/** Send the phone [c] ([a] and [b] as the view gives them). */
data class r(val a: Any?, val b: Any?, val c: String) : w_2()

/** Send the phone [b] of the country [a]. */
data class h_2(val a: CountryCallingCode, val b: String) : w_2()

/** The country [a] was chosen. */
data class p_2(val a: CountryCallingCode) : w_2()

/** Close the country list. */
data object g_2 : w_2()

/** Leave the screen; open the help; clear the phone. */
data object i_2 : w_2()
data object o_2 : w_2()
data object k_2 : w_2()

/** The server's answers to a sent phone: [a] is what each carries. */
data class m_2(val a: Any?) : w_2()
data class n_2(val a: Any?) : w_2()
data class l(val a: Any?) : w_2()
data class v_2(val a: Any?) : w_2()

/** A process of type [a] logs [b] (analytics only). */
data class q_2(val a: ProcessType, val b: AnalyticsEvent) : w_2()

/** One-shot effect: open the country list at [countryCallingCode]. */
data class OpenCountries(val countryCallingCode: CountryCallingCode)
