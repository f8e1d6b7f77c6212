package ru.evtatia.sdk.auth.finishing.success.presentation

/** The restart lambda of the auth and payment screens under its compiled name. */
typealias e_2 = SuccessScreenLambda
