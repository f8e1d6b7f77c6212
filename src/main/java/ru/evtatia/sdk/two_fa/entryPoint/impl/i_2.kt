package ru.evtatia.sdk.two_fa.entryPoint.impl

/** The 2FA entry point's view model state. */
class i_2
