package ru.evtatia.sdk.auth.utils

/** The auth screens' resource helper (texts for failures and the like); the screens that read it add what they call. */
class AuthUtils

typealias i_2 = AuthUtils
