package ru.evtatia.sdk.two_fa.confirmationHelp

/** What the help screen's view asks for and is told to do: open the help link. */
internal sealed class ConfirmationHelpEvent {
    data object OpenHelpLink : ConfirmationHelpEvent()
}
