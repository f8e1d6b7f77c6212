/*
 * Text and action visibility for the confirmation-help screen.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

internal data class ConfirmationHelpViewState(
    val title: String,
    val description: String,
    val isActionVisible: Boolean,
) : ConfirmationHelpState
