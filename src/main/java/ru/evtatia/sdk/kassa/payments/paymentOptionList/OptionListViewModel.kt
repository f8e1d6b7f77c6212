package ru.evtatia.sdk.kassa.payments.paymentOptionList

import mvi.EffectScope
import mvi.Transition
import ru.evtatia.sdk.kassa.payments.api.PaymentApi
import ru.evtatia.sdk.kassa.payments.navigation.CancelRoute
import ru.evtatia.sdk.kassa.payments.navigation.TokenizeRoute
import ru.evtatia.sdk.kassa.payments.paymentMethodInfo.MethodInfoSaver
import viewmodel.RuntimeViewModel

/**
 * The option list's logic: it loads the options (state Loading, then Content or Error), sends
 * the route of a chosen option, deletes a saved card and loads again. Its one-shot effects are
 * routes for the router.
 */
class OptionListViewModel(
    private val api: PaymentApi,
    private val interactor: OptionListInteractor,
    private val saver: MethodInfoSaver,
    private val presenter: OptionListPresenter = OptionListPresenter(),
    private val selector: OptionSelector = OptionSelector(),
) {
    fun create() = RuntimeViewModel("OptionListViewModel", { scope -> reduce(scope, null, OptionListActionA.INSTANCE) }, { scope -> { state: Any?, action: Any? -> reduce(scope, state, action) } })

    private fun reduce(scope: EffectScope, state: Any?, action: Any?): Transition<Any?, Any?> = when (action) {
        OptionListActionA.INSTANCE, OptionListActionB.INSTANCE -> show(scope, OptionListState.Loading, suspend {
            try {
                val data = interactor.fetchOptions()
                OptionsLoaded(data, presenter.loadOptions(null, data))
            } catch (e: Exception) {
                OptionListFailed(e)
            }
        })
        is OptionsLoaded -> show(scope, OptionListState.Content(action.data, action.items))
        is OptionListFailed -> show(scope, OptionListState.Error(action.error))
        is OptionClicked -> Transition(listOf(suspend {
            val selection = selector.select((state as OptionListState.Content).data, action.item)
            saver.save(selection)
            scope.actionRunner(TokenizeRoute(selection))
        }), state)
        is DeleteOptionAction -> show(scope, OptionListState.Loading, suspend {
            try {
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { api.deletePaymentInstrument(action.type!!) }
                OptionListActionB.INSTANCE
            } catch (e: Exception) {
                OptionListFailed(e)
            }
        })
        OptionListActionC.INSTANCE -> Transition(listOf(suspend { scope.actionRunner(CancelRoute) }), state)
        else -> Transition(emptyList(), state)
    }

    private fun show(scope: EffectScope, state: OptionListState, vararg then: suspend () -> Any?) =
        Transition<Any?, Any?>(listOf<suspend () -> Any?>(suspend { scope.stateRunner(state) }) + then, state)
}
