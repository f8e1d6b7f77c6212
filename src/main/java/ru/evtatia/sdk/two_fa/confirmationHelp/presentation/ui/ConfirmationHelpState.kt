/*
 * Turns ConfirmationHelpContent into the help screen's view state. The description text is chosen
 * by the way the code was sent, and the action's visibility is passed through unchanged.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import android.content.res.Resources
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpContent
import ru.evtatia.sdk.two_fa.domain.SessionType

/** What the help screen shows. */
internal sealed interface ConfirmationHelpState

/** The help for the way the code was sent. */
internal fun ConfirmationHelpContent.toViewState(resources: Resources) = ConfirmationHelpViewState(
    title = resources.getString(R.string.evtatia_two_fa_help_title),
    description = resources.getString(
        when (sessionType) {
            // As an expression, this when must cover every SessionType, so adding one needs a help
            // string here; UNKNOWN_ENUM gets the other-help text.
            SessionType.SMS -> R.string.evtatia_two_fa_help_sms
            SessionType.EMAIL -> R.string.evtatia_two_fa_help_email
            SessionType.CALL -> R.string.evtatia_two_fa_help_call
            SessionType.UNKNOWN_ENUM -> R.string.evtatia_two_fa_help_other
        }
    ),
    isActionVisible = isActionVisible,
)
