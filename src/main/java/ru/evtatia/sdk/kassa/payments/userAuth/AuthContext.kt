/*
 * Hosts the checkout's user sign-in in a ComposeView and redraws it from the view model's states.
 * onViewCreated wires the model: each state re-renders the auth screen, a StartUserAuth effect
 * opens the auth SDK's entry through an activity result launcher, and any other effect is handed
 * to the activity's router as a route. The view model is built lazily from the CheckoutActivity's
 * api and session, and [next] passes through to it. The collectors run in the model's scope, so
 * onDestroyView cancels them by hand.
 */
package ru.evtatia.sdk.kassa.payments.userAuth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthEventEmitter
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthFlow
import ru.evtatia.sdk.kassa.payments.paymentAuth.Loading
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthGateway
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthScreen
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.AuthStateHolder
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity
import viewmodel.RuntimeViewModel

/**
 * The checkout's user auth: the auth SDK's entry signs the user in, then the payment auth screen
 * shows while the payment is authorised for them; the flow then goes on to [next].
 */
class AuthContext(private val next: Any) : Fragment() {
    /**
     * Built on first read, which needs the fragment attached to a CheckoutActivity; the cast
     * throws otherwise. Being a var, it can be replaced before that first read.
     */
    var viewModelLazy: Lazy<RuntimeViewModel> = lazy {
        val activity = requireActivity() as CheckoutActivity
        UserAuthViewModel(AuthFlow(PaymentAuthGateway(activity.api), activity.session, AuthStateHolder()), next).create()
    }
    /**
     * Set only by onCreateView; render reads it, so calling render before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var content: ComposeView
        private set
    /**
     * Holds the two collectors launched in onViewCreated, so onDestroyView can stop them.
     */
    private val jobs = ArrayList<Job>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).also { content = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as CheckoutActivity
        val model = viewModelLazy.value
        val launcher = ManagedActivityResultLauncher(activity, ActivityResultContracts.StartActivityForResult())
        // A sign-in result from the launched activity is handed to AuthResultCallback.
        launcher.onResult = { AuthResultCallback(this, 1).a(it) }
        // Draws the first frame before any state arrives; null is not Loading, so the screen
        // starts with the sign-in title.
        render(null)
        jobs += model.scope.launch { model.state.collect { render(it) } }
        jobs += model.scope.launch {
            model.effects.receiveAsFlow().collect {
                // Only StartUserAuth is handled here; every other effect is taken as a route, and
                // a null one throws on !!.
                if (it == StartUserAuth) launcher.launch(entryIntent(activity)) else activity.router.navigate(it!!)
            }
        }
        // Runs after both collectors are launched, with the session's amount.
        AuthEventEmitter(model, true, activity.session.amount, 0).invoke()
    }

    /** The auth SDK's entry for a sign-in to the shop's client. */
    private fun entryIntent(activity: CheckoutActivity) = Intent(activity, AuthEntryActivity::class.java)
        .putExtra(AuthEntryActivity.EXTRA_CONFIG, Config(config.apiHost, config.accessToken, activity.session.clientApplicationKey, Config.ProcessType.LOGIN))

    private fun render(state: Any?) {
        // Loading is matched by equality with its single instance; every other state, null
        // included, draws the sign-in form.
        val loading = state == Loading.INSTANCE
        content.setContent {
            // While loading, the second argument is false and the fourth true, with the first
            // title; otherwise the reverse, with the second title. Cancelling passes
            // CancelledResult to the model's e, which UserAuthViewModel's reducer maps to
            // OptionListRoute.
            PaymentAuthScreen.Content(Modifier, !loading, if (loading) "Подтверждаем оплату" else "Вход в аккаунт", loading, { viewModelLazy.value.e(CancelledResult) }, content.composer, 0)
        }
    }

    override fun onDestroyView() {
        // Stops the state and effect collectors, so no render reaches a destroyed view.
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

    /**
     * config is a single value shared by every AuthContext. entryIntent reads it when the entry is
     * launched, so a change made before that takes effect.
     */
    companion object {
        /** The auth SDK's settings the host gives the payment flow: its sign-in server and the user's token. */
        @JvmStatic var config = Config("https://passport.evtatia.ru/api/")
    }
}
