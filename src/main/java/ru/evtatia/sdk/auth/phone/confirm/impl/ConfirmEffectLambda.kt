/*
 * Builds suspend lambdas on AuthReducer that, when invoked, pass one fixed confirmation-screen
 * effect object to the reducer's showEffect. Building a lambda emits nothing by itself.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import app.flow.AuthReducer
import ru.evtatia.sdk.auth.phone.confirm.ClearCodeField
import ru.evtatia.sdk.auth.phone.confirm.HideKeyboard
import ru.evtatia.sdk.auth.phone.confirm.NavigateBack

internal fun AuthReducer.navigateBackLambda(): suspend () -> Unit =
    {
        (showEffect as suspend (Any) -> Unit)(NavigateBack)
    }

internal fun AuthReducer.hideKeyboardLambda(): suspend () -> Unit =
    {
        (showEffect as suspend (Any) -> Unit)(HideKeyboard)
    }

internal fun AuthReducer.clearCodeFieldLambda(): suspend () -> Unit =
    {
        (showEffect as suspend (Any) -> Unit)(ClearCodeField)
    }

/**
 * Emits the same ClearCodeField effect as clearCodeFieldLambda, so the two lambdas behave
 * identically.
 */
internal fun AuthReducer.resetCodeFieldLambda(): suspend () -> Unit =
    {
        (showEffect as suspend (Any) -> Unit)(ClearCodeField)
    }
