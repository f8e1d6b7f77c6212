package ru.evtatia.sdk.auth.utils

/** The phone number library as compiled code holds it ([a]). */
object e_2 {
    @JvmField val a = F7.PhoneUtil(phoneNumberUtil)
}
