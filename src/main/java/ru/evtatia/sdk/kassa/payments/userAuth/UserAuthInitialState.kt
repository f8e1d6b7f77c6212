package ru.evtatia.sdk.kassa.payments.userAuth

/** The user-auth screen's state before anything happened. */
object UserAuthInitialState
