package ru.evtatia.sdk.auth.phone.enter.presentation

/** What the phone-enter screen shows: [PhoneEnterContent], or nothing yet. */
internal sealed interface PhoneEnterState

/** Nothing to show yet: the screen's first state. */
internal data object PhoneEnterIdle : PhoneEnterState

/** The name the screen's composables give the content. */
internal typealias Content = PhoneEnterContent
