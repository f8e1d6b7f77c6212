package ru.evtatia.sdk.auth.phone.confirm.impl

import app.flow.AuthReducer
import mvi.ActionEffectRunner
import mvi.StateEffectRunner
import mvi.StateWithEffects
import ru.evtatia.sdk.auth.phone.confirm.ClearCodeField
import ru.evtatia.sdk.auth.phone.confirm.HideKeyboard
import ru.evtatia.sdk.auth.phone.confirm.NavigateBack

/** Publishes the accumulated state; every kind does the same. */
class a_2(private val reducer: AuthReducer, private val accumulator: StateWithEffects<*, *>, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (reducer.stateRunner as StateEffectRunner)(accumulator.state)
}

/**
 * Kind 6 checks the typed code, 0 and 1 check a complete code on the server, 2 asks for a new
 * code; 4 and 5 show the view a sent code or a refusal, 3 hands the view the confirmed process.
 */
class b_2(private val reducer: AuthReducer, private val action: ru.evtatia.sdk.auth.phone.confirm.n_2, continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        0 -> reducer.submitPhoneLambda(action)()
        1 -> reducer.checkCodeLambda(action)()
        2 -> reducer.requestCodeLambda(action)()
        4 -> reducer.codeSentLambda(action)()
        5 -> reducer.errorLambda(action)()
        6 -> reducer.inputPhoneLambda(action)()
        else -> (reducer.actionRunner as ActionEffectRunner)(action)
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
