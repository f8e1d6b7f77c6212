package logic

import androidx.lifecycle.x0_2
import keys.KeyProvider
import mvi.ActionEffectRunner
import mvi.EffectHandler
import mvi.StateEffectRunner
import mvi.StateWithEffects
import mvi.Transition
import android.support.v4.media.session.a_2
import ru.evtatia.sdk.auth.select.AccountSelected
import ru.evtatia.sdk.auth.select.SelectAccountAction
import ru.evtatia.sdk.auth.select.SelectAccountContent
import ru.evtatia.sdk.auth.select.SelectAccountFailed
import ru.evtatia.sdk.auth.select.SelectAccountProgress
import ru.evtatia.sdk.auth.select.SelectAccountState
import ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsAnalytics
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterAnalytics
import timer.CountDownState
import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenInteractor
import ru.evtatia.sdk.auth.qrAuth.info.QrInfoConfirm
import ru.evtatia.sdk.auth.qrAuth.info.QrInfoConfirmed
import ru.evtatia.sdk.auth.qrAuth.info.QrInfoFailed
import ru.evtatia.sdk.auth.qrAuth.info.QrInfoProgress
import ru.evtatia.sdk.auth.qrAuth.info.QrInfoState
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute

/**
 * The logic of the auth screens that [app.flow.AuthReducer] does not run, one [variant] per screen:
 * 1 aux token (the QR sign-in info), 4 a screen that only logs analytics, and, by constructor, login enter (with its
 * count-down timer), password finish and select account. Aux token and select account run here; the other
 * screens' actions have no code in the program, so reducing one throws.
 */
class BusinessLogic(
    @JvmField val stateRunner: StateEffectRunner,
    @JvmField val actionRunner: ActionEffectRunner,
    @JvmField val effectHandler: EffectHandler,
    @JvmField val dependency: Any?,
    @JvmField val analytics: Any?,
    @JvmField val variant: Int,
) : (Any?, Any?) -> Any? {

    /** A screen built from one dependency; [variant] picks it. */
    constructor(stateRunner: StateEffectRunner, actionRunner: ActionEffectRunner, effectHandler: EffectHandler, dependency: Any?, variant: Int) :
        this(stateRunner, actionRunner, effectHandler, dependency, null, variant)

    /** The login-enter screen. */
    constructor(stateRunner: StateEffectRunner, actionRunner: ActionEffectRunner, effectHandler: EffectHandler, timer: CountDownState, lifecycle: x0_2) :
        this(stateRunner, actionRunner, effectHandler, timer, lifecycle, LOGIN_ENTER)

    /** The password-finish screen. */
    internal constructor(
        stateRunner: StateEffectRunner, actionRunner: ActionEffectRunner, effectHandler: EffectHandler,
        interactor: ru.evtatia.sdk.auth.password.finish.impl.b_2, analytics: AcceptTermsAnalytics,
    ) : this(stateRunner, actionRunner, effectHandler, interactor, analytics, PASSWORD_FINISH)

    /** The select-account screen. */
    internal constructor(stateRunner: StateEffectRunner, actionRunner: ActionEffectRunner, effectHandler: EffectHandler, interactor: KeyProvider, analytics: PasswordEnterAnalytics?) :
        this(stateRunner, actionRunner, effectHandler, interactor, analytics, SELECT_ACCOUNT)

    override fun invoke(state: Any?, action: Any?): Any? = when (variant) {
        1 -> auxToken(state, action)
        4 -> noCode("analytics-only")
        LOGIN_ENTER -> noCode("login enter")
        PASSWORD_FINISH -> noCode("password finish")
        SELECT_ACCOUNT -> selectAccount(state as SelectAccountState, action as SelectAccountAction)
        else -> noCode("variant $variant")
    }

    /**
     * Select account: a choice is sent from the accounts shown; the server's answer goes back to
     * the accounts and to the view, which opens the next step or shows the failure.
     */
    private fun selectAccount(state: SelectAccountState, action: SelectAccountAction): Transition<Any?, Any?> {
        val next = when {
            state is SelectAccountContent && action is ru.evtatia.sdk.auth.select.g_2 -> SelectAccountProgress
            state is SelectAccountProgress && (action is AccountSelected || action is SelectAccountFailed) -> SelectAccountContent
            else -> return Transition(listOf(effectHandler), state)
        }
        val accumulator = StateWithEffects<Any?, Any?>(next)
        a_2.H(accumulator, suspend { stateRunner(accumulator.state) })
        if (action is ru.evtatia.sdk.auth.select.g_2) a_2.H(accumulator, suspend { (dependency as KeyProvider).selectAccount(action) })
        else a_2.O(accumulator, suspend { actionRunner(action) })
        return Transition(accumulator.effects, accumulator.state)
    }

    /**
     * The QR sign-in info (aux token): a confirmation is sent once; the server's answer opens the
     * success route or the failure route (a one-shot effect for the view).
     */
    private fun auxToken(state: Any?, action: Any?): Transition<Any?, Any?> {
        val next = when {
            state == QrInfoState && action is QrInfoConfirm -> QrInfoProgress
            state == QrInfoProgress && (action == QrInfoConfirmed || action is QrInfoFailed) -> QrInfoState
            else -> return Transition(emptyList(), state)
        }
        val accumulator = StateWithEffects<Any?, Any?>(next)
        a_2.H(accumulator, suspend { stateRunner(accumulator.state) })
        if (action is QrInfoConfirm) a_2.H(accumulator, suspend { (dependency as AuxTokenInteractor).confirm(action.code) })
        else a_2.O(accumulator, suspend { actionRunner(if (action is QrInfoFailed) QrAuthRoute.AuthFailure(action.failure) else QrAuthRoute.AuthSuccess) })
        return Transition(accumulator.effects, accumulator.state)
    }

    private fun noCode(screen: String): Nothing = throw NotImplementedError("the $screen screen's logic has no code")

    private companion object {
        // The constructors that take two dependencies pass no variant.
        const val LOGIN_ENTER = -1
        const val PASSWORD_FINISH = -2
        const val SELECT_ACCOUNT = -3
    }
}
