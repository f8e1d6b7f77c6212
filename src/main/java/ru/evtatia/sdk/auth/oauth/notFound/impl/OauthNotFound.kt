package ru.evtatia.sdk.auth.oauth.notFound.impl

import mvi.ActionEffectRunner
import mvi.EffectHandler
import mvi.StateEffectRunner
import ru.evtatia.sdk.auth.Config

/** The "account not found" screen's interactor. */
class OauthNotFoundInteractor

/** The "account not found" screen's view-model factory: its interactor and the flow's process type. */
class OauthNotFoundViewModelFactory(
    @JvmField val interactor: OauthNotFoundInteractor,
    @JvmField val processType: Config.ProcessType,
)

/** The "account not found" screen's logic; its actions have no code in the program, so reducing one throws. */
class d_2(
    val stateRunner: StateEffectRunner,
    val actionRunner: ActionEffectRunner,
    val effectHandler: EffectHandler,
    val interactor: OauthNotFoundInteractor,
    val processType: Config.ProcessType,
) : (Any?, Any?) -> Any? {
    override fun invoke(state: Any?, action: Any?): Any? =
        throw NotImplementedError("the account-not-found screen's logic has no code")
}
