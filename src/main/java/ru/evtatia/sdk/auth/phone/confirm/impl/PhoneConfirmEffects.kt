package ru.evtatia.sdk.auth.phone.confirm.impl

import app.flow.AuthReducer
import mvi.ActionEffectRunner
import mvi.StateEffectRunner
import mvi.StateWithEffects
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl
import ru.evtatia.sdk.auth.phone.confirm.ClearCodeField
import ru.evtatia.sdk.auth.phone.confirm.HideKeyboard
import ru.evtatia.sdk.auth.phone.confirm.NavigateBack

/** Publishes the accumulated state; every kind does the same. */
class a_2(private val reducer: AuthReducer, private val accumulator: StateWithEffects<*, *>, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.stateRunner as StateEffectRunner)(accumulator.state)
}

/**
 * Kinds 0 and 1 check the code, 2 and 6 ask for a code; 3, 4 and 5 hand the server's answer
 * (code right, new code sent, refused) to the view.
 */
class b_2(private val reducer: AuthReducer, private val action: ru.evtatia.sdk.auth.phone.confirm.n_2, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val interactor = reducer.dependency as EmailConfirmInteractorImpl
        return when (kind) {
            0 -> interactor.confirmPhoneCode((action as ru.evtatia.sdk.auth.phone.confirm.c_2).a)
            1 -> interactor.confirmPhoneCode((action as ru.evtatia.sdk.auth.phone.confirm.j_2).a)
            2, 6 -> interactor.requestPhoneCode()
            else -> (reducer.actionRunner as ActionEffectRunner)(action)
        }
    }
}

/** Kind 0 leaves the screen, 1 hides the keyboard, 2 and 3 clear the code field. */
class c_2(private val reducer: AuthReducer, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.actionRunner as ActionEffectRunner)(
        when (kind) {
            0 -> NavigateBack
            1 -> HideKeyboard
            else -> ClearCodeField
        }
    )
}
