/*
 * Turns each effect from the failure screen into an Android action: showing progress, opening the
 * dialer for the given phone, opening the support link, or leaving the flow. The class is itself a
 * suspend function of FailureEffect, so it can be passed wherever an effect handler is expected. A
 * dialer that cannot be started is reported through the message sink instead of being thrown.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState

import feedback.MessageSink

import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.finishing.failure.FailureBack
import ru.evtatia.sdk.auth.finishing.failure.FailureCall
import ru.evtatia.sdk.auth.finishing.failure.FailureEffect
import ru.evtatia.sdk.auth.finishing.failure.FailureLoading
import ru.evtatia.sdk.auth.finishing.failure.FailureRetry
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions

import texts.toNotice

import ui.colors.openLink

class FailureActionHandler(
    private val context: Context,
    private val phone: String,
    private val showMessage: MessageSink,
    private val supportLink: String,
    private val progressState: MutableState<Boolean>,
    private val activity: Activity,
    private val navigationActions: DefaultNavigationActions
) : suspend (FailureEffect) -> Unit {
    override suspend fun invoke(effect: FailureEffect) {
        when (effect) {
            is FailureLoading -> progressState.value = true
            is FailureCall -> try {
                    // ACTION_DIAL only fills in the number in the dialer and does not place the
                    // call.
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
            } catch (e: ActivityNotFoundException) {
                // Reached when no installed app handles dialing.
                showMessage.send(context.getString(R.string.auth_operation_failed).toNotice())
            }

            is FailureRetry -> context.openLink(supportLink, showMessage)

            is FailureBack -> {
                // Inside the auth entry activity the whole flow is finished. In any other host
                // activity it only goes back one step.
                when (activity is AuthEntryActivity) {
                    true -> navigationActions.finish()
                    else -> navigationActions.back()
                }
            }
        }
    }
}
