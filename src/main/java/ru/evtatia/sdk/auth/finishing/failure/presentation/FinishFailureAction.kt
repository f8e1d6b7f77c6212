package ru.evtatia.sdk.auth.finishing.failure.presentation

import android.app.Activity

import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions

/**
 * Applies the same exit rule as the failure effect handler, as a no-argument callback: finish
 * inside the auth entry activity, otherwise go back one step.
 */
internal class FinishFailureAction(
    private val activity: Activity,
    private val navigationActions: DefaultNavigationActions
) : () -> Unit {
override fun invoke() {
    when (activity is AuthEntryActivity) {
        true -> navigationActions.finish()
        else -> navigationActions.back()
    }
}
}
