package ru.evtatia.sdk.kassa.payments.userAuth

import mvi.EffectScope
import mvi.Transition
import ru.evtatia.sdk.kassa.payments.navigation.OptionListRoute
import ru.evtatia.sdk.kassa.payments.paymentAuth.AmountEvent
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthFlow
import ru.evtatia.sdk.kassa.payments.paymentAuth.Loading
import ru.evtatia.sdk.kassa.payments.paymentAuth.NoOpAction
import ru.evtatia.sdk.kassa.payments.paymentAuth.ProcessAuthSuccess
import viewmodel.RuntimeViewModel

/** The one-shot effect that starts the auth SDK's entry. */
object StartUserAuth

/**
 * The user auth's logic: the payment's amount starts the auth SDK's entry; with the user's token
 * the payment is authorised (state Loading), then the flow goes on to [next]. A cancelled auth or a
 * refused token goes back to the option list. Its one-shot effects are [StartUserAuth] and routes.
 */
class UserAuthViewModel(private val flow: AuthFlow, private val next: Any) {
    fun create() = RuntimeViewModel("UserAuthViewModel", { Transition<Any?, Any?>(emptyList(), UserAuthInitialState) }, { scope -> { state: Any?, action: Any? -> reduce(scope, state, action) } })

    private fun reduce(scope: EffectScope, state: Any?, action: Any?): Transition<Any?, Any?> = when (action) {
        is AmountEvent -> send(scope, state, StartUserAuth)
        is AccessTokenResult -> Transition(listOf(suspend { scope.stateRunner(Loading.INSTANCE) }, suspend { flow.process(action.accessToken, true) }), Loading.INSTANCE)
        ProcessAuthSuccess.INSTANCE -> send(scope, state, next)
        NoOpAction.INSTANCE, CancelledResult -> send(scope, state, OptionListRoute)
        else -> Transition(emptyList(), state)
    }

    private fun send(scope: EffectScope, state: Any?, effect: Any) = Transition<Any?, Any?>(listOf(suspend { scope.actionRunner(effect) }), state)
}
