/*
 * Builds in onCreate everything the checkout's screens read. It reads the payment and UI
 * parameters from the intent, then makes the session and the API from them. Next it builds the
 * component and publishes a confirmation subcomponent, and last it shows the sheet and routes to
 * the option list. Screens reach all of this through the public properties. keepToken only sets
 * the result, while cancel sets RESULT_CANCELED and finishes.
 */
package ru.evtatia.sdk.kassa.payments.ui

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import confirmation.ConfirmationHolder
import confirmation.ConfirmationSubcomponent
import di.InstanceHolder
import java.util.UUID
import lambda.StoredLambda
import ru.evtatia.sdk.auth.password.create.di.PasswordCreateModule
import ru.evtatia.sdk.auth.password.finish.di.PasswordFinishModule
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.di.DiContainerHolder
import ru.evtatia.sdk.kassa.payments.di.component.PaymentComponent
import ru.evtatia.sdk.kassa.payments.api.PaymentApi
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters
import ru.evtatia.sdk.kassa.payments.model.PaymentSession
import ru.evtatia.sdk.kassa.payments.navigation.NavigationRouter
import ru.evtatia.sdk.kassa.payments.navigation.OptionListRoute
import ru.evtatia.sdk.kassa.payments.navigation.Router
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionSelectionHolder

/**
 * The tokenize checkout (Checkout.CHECKOUT_ACTIVITY): shows its sheet, [MainDialogFragment], at
 * the option list. It ends with RESULT_OK and the payment token and method type, or
 * RESULT_CANCELED.
 */
class CheckoutActivity : FragmentActivity() {
    /**
     * These lateinit values are set once in onCreate, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentParameters: PaymentParameters
        private set
    lateinit var uiParameters: UiParameters
        private set
    lateinit var session: PaymentSession
        private set
    lateinit var api: PaymentApi
        private set
    /**
     * The router is not lateinit, so it exists before onCreate, and this same instance goes into
     * the component.
     */
    val router: Router = NavigationRouter(this)
    lateinit var sheet: MainDialogFragment
        private set
    lateinit var component: PaymentComponent
        private set
    /** What gives the screens the component. */
    val di = DiContainerHolder(StoredLambda { component })
    /** The option the user chose, for the payment method's screen. */
    val selection = OptionSelectionHolder()

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both casts throw if an extra is missing or of another type, so the caller must supply
        // both.
        paymentParameters = intent.getSerializableExtra(Checkout.EXTRA_PAYMENT_PARAMETERS) as PaymentParameters
        uiParameters = intent.getSerializableExtra(Checkout.EXTRA_UI_PARAMETERS) as UiParameters
        // The session carries the shop id, client key and amount, and the API is built over it.
        session = PaymentSession(paymentParameters.shopId, paymentParameters.clientApplicationKey, paymentParameters.amount)
        val testParameters = TestParameters()
        // The API host comes from a default TestParameters, the same instance passed to the
        // component.
        api = PaymentApi(testParameters.apiHost, session)
        // Each onCreate builds a new component with a new random UUID string.
        component = PaymentComponent(
            PasswordCreateModule(), PasswordFinishModule(), PasswordCreateModule(), PasswordCreateModule(), PasswordFinishModule(),
            this, testParameters, UUID.randomUUID().toString(), router,
        )
        // The subcomponent is set on a shared holder, so each onCreate replaces the one set
        // before.
        ConfirmationHolder.confirmationSubcomponent = ConfirmationSubcomponent(component, InstanceHolder())
        setContentView(FrameLayout(this))
        sheet = MainDialogFragment()
        // DialogFragment.show commits without running the transaction at once, so the sheet's
        // views may not exist yet when the route is given.
        sheet.show(supportFragmentManager, "MainDialogFragment")
        router.navigate(OptionListRoute)
    }

    /** Keeps [paymentToken] paid by [paymentMethodType] as the checkout's result, for when it ends. */
    fun keepToken(paymentToken: String, paymentMethodType: PaymentMethodType) {
        // Only the result is set here, and the activity stays open until something finishes it.
        setResult(RESULT_OK, Intent().putExtra(Checkout.EXTRA_PAYMENT_TOKEN, paymentToken).putExtra(Checkout.EXTRA_PAYMENT_METHOD_TYPE, paymentMethodType))
    }

    /** Ends the checkout without a token. */
    fun cancel() {
        // The result is set before finish, so the caller receives RESULT_CANCELED.
        setResult(RESULT_CANCELED)
        finish()
    }
}
