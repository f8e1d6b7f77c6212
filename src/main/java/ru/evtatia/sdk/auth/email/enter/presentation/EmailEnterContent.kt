/*
 * Immutable state of the email form: the progress flag, the typed email, whether it is valid, the
 * terms checkbox and optional error text.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import ru.evtatia.sdk.auth.email.confirm.impl.ScreenStateMapper
import ru.evtatia.sdk.auth.email.enter.EmailEnterState
import ru.evtatia.sdk.auth.utils.AuthUtils

data class EmailEnterContent(
    val isProgress: Boolean,
    val email: String = "",
    val emailIsValid: Boolean = false,
    val offersIsChecked: Boolean = false,
    val error: String? = null
) {
    /**
     * Labels the output Content rather than using the class name.
     */
    override fun toString(): String =
        "Content(isProgress=$isProgress, email=$email, emailIsValid=$emailIsValid, offersIsChecked=$offersIsChecked, error=$error)"
}

/** The name the screen's composables give it. */
typealias EmailEnterUiState = EmailEnterContent

/** The view state the screen shows for the view model's [state]. */
fun mapToUiState(state: EmailEnterState, authUtils: AuthUtils): EmailEnterUiState = ScreenStateMapper(authUtils)(state) as EmailEnterUiState
