/*
 * Builds suspend lambdas on AuthReducer for phone-confirmation actions, and nothing runs until a
 * lambda is invoked. On invocation each lambda casts the action to the one subtype it handles, or
 * the scope to EmailConfirmScope, so a mismatched action or scope throws ClassCastException at
 * that point. Lambdas typed Any? return a value to the reducer, while the Unit ones only forward
 * an effect through showEffect.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import app.flow.AuthReducer
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmScope
import ru.evtatia.sdk.auth.phone.confirm.CodeEntered
import ru.evtatia.sdk.auth.phone.confirm.CodeRequest
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneAction
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneCompleted
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneError
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneInput
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneInvalid
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneNoop
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneReady
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneSent
import ru.evtatia.sdk.auth.phone.confirm.ShowCodeEffect
import ru.evtatia.sdk.auth.phone.confirm.ShowErrorEffect

/**
 * Checks the entered input: ready when it is long enough and not expired yet,
 * noop when it has expired, invalid when it is too short.
 */
internal fun AuthReducer.inputPhoneLambda(action: ConfirmPhoneAction): suspend () -> Any? =
    {
        val confirmScope = scope as EmailConfirmScope
        val state = action as ConfirmPhoneInput
        val phone = state.phone
        if (phone.length >= state.length) {
            // The isAfter check is strict, so an expiry exactly equal to the current time counts
            // as expired and yields ConfirmPhoneNoop.
            if (state.stateExpiredAt.isAfter(confirmScope.timeProvider.currentDateTime())) {
                // Copies phone, alias and channel from the input, but the expiry is not carried
                // over.
                ConfirmPhoneReady(phone, state.alias, state.channel)
            } else {
                ConfirmPhoneNoop
            }
        } else {
            // Reached when phone is shorter than state.length, e.g. five characters against a
            // length of 6, and expiry is not checked in this case.
            ConfirmPhoneInvalid(phone)
        }
    }

/**
 * Sent and completed actions both map to a ShowCodeEffect built from their expiresAt, and only the
 * required action type differs.
 */
internal fun AuthReducer.codeSentLambda(action: ConfirmPhoneAction): suspend () -> Unit =
    {
        (showEffect as suspend (Any) -> Unit)(ShowCodeEffect((action as ConfirmPhoneSent).expiresAt))
    }

internal fun AuthReducer.codeCompletedLambda(action: ConfirmPhoneAction): suspend () -> Unit =
    {
        (showEffect as suspend (Any) -> Unit)(ShowCodeEffect((action as ConfirmPhoneCompleted).expiresAt))
    }

/**
 * Passes the error's reason unchanged into ShowErrorEffect.
 */
internal fun AuthReducer.errorLambda(action: ConfirmPhoneAction): suspend () -> Unit =
    {
        (showEffect as suspend (Any) -> Unit)(ShowErrorEffect((action as ConfirmPhoneError).reason))
    }

/**
 * The action parameter is not read, and the result of requestPhoneCode becomes the lambda's value.
 */
internal fun AuthReducer.requestCodeLambda(action: ConfirmPhoneAction): suspend () -> Any? =
    {
        (scope as EmailConfirmScope).requestPhoneCode()
    }

/**
 * Passes the CodeEntered field a to confirmPhoneCode and returns that call's result.
 */
internal fun AuthReducer.checkCodeLambda(action: ConfirmPhoneAction): suspend () -> Any? =
    {
        (scope as EmailConfirmScope).confirmPhoneCode((action as CodeEntered).a)
    }

internal fun AuthReducer.submitPhoneLambda(action: ConfirmPhoneAction): suspend () -> Any? =
    {
        (scope as EmailConfirmScope).confirmPhoneCode((action as ConfirmPhoneReady).phone)
    }
