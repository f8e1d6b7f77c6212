/*
 * Runs the bank card confirmation as an activity. It builds a view model, sends each of its
 * effects to onEffect, and starts the confirmation with the intent's URL only on a first creation.
 * An Open effect starts the 3DS page, and a Close effect ends the activity with RESULT_CANCELED.
 * The page's result comes back through onActivityResult: RESULT_OK ends the activity with
 * RESULT_OK, and any other result is dispatched back to the view model. The view model is cleared
 * when the activity is destroyed.
 */
package ru.evtatia.sdk.kassa.payments.confirmation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.launch
import mvi.Transition
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.confirmation.bankCard.BankCardConfirmReducer
import ru.evtatia.sdk.kassa.payments.confirmation.bankCard.a_2
import ru.evtatia.sdk.kassa.payments.confirmation.bankCard.b_2
import ru.evtatia.sdk.kassa.payments.confirmation.bankCard.h_2
import ru.evtatia.sdk.kassa.payments.threeDS.newIntent
import viewmodel.ViewModelCreator

/**
 * Checkout.CONFIRMATION_ACTIVITY: the bank card confirmation, whose Open effect shows the 3DS page.
 * RESULT_OK once the page reached its return URL; RESULT_CANCELED when the payer left it.
 */
class ConfirmationActivity : Activity() {
    /**
     * lazy builds the view model on first use, in onCreate, and each activity instance gets its
     * own.
     */
    val viewModel by lazy {
        ViewModelCreator.create("BankCardConfirm", { Transition<Any?, Any?>(emptyList(), h_2.a) }) { BankCardConfirmReducer(it, it.effectHandler) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.scope.launch { for (effect in viewModel.effects) onEffect(effect as ConfirmationEffect) }
        // A recreated activity finds the page open already; its result still comes here.
        if (savedInstanceState == null) viewModel.dispatch(b_2(intent.getStringExtra(Checkout.EXTRA_CONFIRMATION_URL)!!))
    }

    private fun onEffect(effect: ConfirmationEffect) {
        when (effect) {
            is ConfirmationEffect.Open -> startActivityForResult(newIntent(this, effect.url, null), REQUEST_3DS)
            ConfirmationEffect.Close -> finish(RESULT_CANCELED)
            else -> {}
        }
    }

    private fun finish(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_3DS) return
        // A result other than RESULT_OK, such as the payer backing out of the page, does not end
        // the activity here; the view model gets it and can answer with a Close effect.
        if (resultCode == RESULT_OK) finish(RESULT_OK) else viewModel.dispatch(a_2)
    }

    override fun onDestroy() {
        viewModel.clear()
        super.onDestroy()
    }

    companion object {
        const val REQUEST_3DS = 1
    }
}
