/*
 * Runs a 2FA SMS confirmation for the process in its intent's Config. The result is preset to
 * RESULT_CANCELED, and a loop over the view model's effects switches it to RESULT_OK and finishes
 * on ConfirmSuccess. The view model's scope is cancelled in onDestroy, which also ends that loop.
 */
package ru.evtatia.sdk.two_fa

import android.app.Activity
import android.os.Bundle
import collector.Class2faApiHolder
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmViewModelFactory
import viewmodel.RuntimeViewModel

/**
 * The 2FA SDK's screen, opened by [EvtaTiaTwoFa.confirm]: confirms the process's second factor by
 * an SMS code and ends with RESULT_OK; leaving it ends it with RESULT_CANCELED.
 */
class EntryPointActivity : Activity() {
    lateinit var viewModel: RuntimeViewModel
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val config = intent.getParcelableExtra<Config>(EXTRA_CONFIG)!!
        // Set before anything else, so any exit before confirmation reports RESULT_CANCELED.
        setResult(RESULT_CANCELED)
        // Starts in State.Init for the config's processId. The host's analytics logger is passed
        // even when it is still null.
        viewModel = SmsConfirmViewModelFactory(SmsConfirm.State.Init(config.processId), SmsConfirmInteractor(Class2faApiHolder(config)), EvtaTiaTwoFa.analyticsLogger)
            .create(RuntimeViewModel::class.java)
        viewModel.scope.launch {
            // Reads the effects channel one by one; every effect but ConfirmSuccess is ignored.
            for (effect in viewModel.effects) {
                if (effect == SmsConfirm.Effect.ConfirmSuccess) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the scope ends the effect loop along with the view model's work.
        viewModel.scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_CONFIG = "config"
    }
}
