/*
 * Handles the result of an external sign-in activity and forwards it to the RuntimeViewModel as an
 * action. The constructor that is used fixes the branch. The order (activity, state, channel,
 * context) selects the SBER branch, and (context, activity, state, channel) selects the VK branch.
 * On success it builds an action from the pending process in loginProcessState and then sets that
 * state to null, so a repeated result is ignored. Any other result code finishes the host
 * activity.
 */
package ru.evtatia.sdk.auth.loading.presentation

import viewmodel.RuntimeViewModel

import android.app.Activity
import android.content.Context
import android.support.v4.media.session.getCallerScheme

import androidx.activity.result.ActivityResult

import androidx.compose.runtime.MutableState

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.loading.SberOauthResult
import ru.evtatia.sdk.auth.loading.VkIdOauthResult

internal class SocialAuthResultHandler : (ActivityResult) -> Unit {

    // 0: Sber ID result, 1: VK ID result
    private val kind: Int
    private val context: Context
    private val activity: Activity?
    private val loginProcessState: MutableState<LoginProcessEnterOauthCode?>
    private val channel: RuntimeViewModel

    constructor(
        activity: Activity?,
        loginProcessState: MutableState<LoginProcessEnterOauthCode?>,
        channel: RuntimeViewModel,
        context: Context
    ) {
        kind = 0
        this.activity = activity
        this.loginProcessState = loginProcessState
        this.channel = channel
        this.context = context
    }

    constructor(
        context: Context,
        activity: Activity?,
        loginProcessState: MutableState<LoginProcessEnterOauthCode?>,
        channel: RuntimeViewModel
    ) {
        kind = 1
        this.context = context
        this.activity = activity
        this.loginProcessState = loginProcessState
        this.channel = channel
    }

    override fun invoke(result: ActivityResult) {
        when (kind) {
            0 -> {
                // This branch needs both RESULT_OK and a non-null data Uri. If the pending process
                // is already null, the result is dropped and the activity stays open.
                val data = result.data?.data
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    loginProcessState.value?.let {
                        channel.handleAction(SberOauthResult(it, data, context.getCallerScheme()))
                        loginProcessState.value = null
                    }
                } else {
                    activity?.finish()
                }
            }
            else -> {
                val intent = result.data
                // Only the result code is checked here. silentToken and uuid can be null when the
                // intent or the extra is missing, and they are passed on unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    val silentToken = intent?.getStringExtra("ru.evtatia.sdk.auth.VkIdSilentToken")
                    val uuid = intent?.getStringExtra("ru.evtatia.sdk.auth.VkIdUuid")
                    // The value is read from a string resource, so it follows the current locale
                    // of the context.
                    val language = context.getString(R.string.languageVkService)
                    loginProcessState.value?.let {
                        channel.handleAction(VkIdOauthResult(it, silentToken, uuid, language))
                        loginProcessState.value = null
                    }
                } else {
                    activity?.finish()
                }
            }
        }
    }
}
