package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

/** Where the 2FA help is read. */
internal object SessionCheck {
    const val HELP_URL = "https://example.com/two-fa/help"
}
