package ru.evtatia.sdk.auth.utils

import com.google.i18n.phonenumbers.PhoneNumberUtil

/** The phone number library the auth screens check numbers with. */
val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
