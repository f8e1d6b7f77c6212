package logic

import androidx.lifecycle.x0_2
import keys.KeyProvider
import mvi.ActionEffectRunner
import mvi.EffectHandler
import mvi.StateEffectRunner
import ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsAnalytics
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterAnalytics
import timer.CountDownState

/**
 * The logic of the auth screens that [app.flow.AuthReducer] does not run, one [variant] per screen:
 * 1 aux token, 4 a screen that only logs analytics, and, by constructor, login enter (with its
 * count-down timer), password finish and select account. None of these screens' actions has code
 * in the program, so reducing one throws; the screens' first states still show.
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
    internal constructor(stateRunner: StateEffectRunner, actionRunner: ActionEffectRunner, effectHandler: EffectHandler, interactor: KeyProvider, analytics: PasswordEnterAnalytics) :
        this(stateRunner, actionRunner, effectHandler, interactor, analytics, SELECT_ACCOUNT)

    override fun invoke(state: Any?, action: Any?): Any? = when (variant) {
        1 -> noCode("aux token")
        4 -> noCode("analytics-only")
        LOGIN_ENTER -> noCode("login enter")
        PASSWORD_FINISH -> noCode("password finish")
        SELECT_ACCOUNT -> noCode("select account")
        else -> noCode("variant $variant")
    }

    private fun noCode(screen: String): Nothing = throw NotImplementedError("the $screen screen's logic has no code")

    private companion object {
        // The constructors that take two dependencies pass no variant.
        const val LOGIN_ENTER = -1
        const val PASSWORD_FINISH = -2
        const val SELECT_ACCOUNT = -3
    }
}
