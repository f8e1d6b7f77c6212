package ru.evtatia.sdk.auth.oauth.notFound.impl

import mvi.ActionEffectRunner
import mvi.EffectHandler
import mvi.StateEffectRunner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lambdas.F_2
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.Origin
import ru.evtatia.sdk.auth.email.confirm.impl.ScreenStateMapper
import ru.evtatia.sdk.yooprofiler.YooProfiler
import time.ServerTimeRepository
import viewmodel.ViewModelCreator

/** The "account not found" screen's interactor: the flow's repositories, the server time, the profiler, what the flow learnt and where it started. */
class OauthNotFoundInteractor(
    val enrollment: Any?, val process: Any?, val login: Any?, val serverTime: ServerTimeRepository, val profiler: YooProfiler,
    val resultData: ResultData, val origin: Origin,
)

/** The "account not found" screen's view-model factory: its interactor and the flow's process type. */
class OauthNotFoundViewModelFactory(
    @JvmField val interactor: OauthNotFoundInteractor,
    @JvmField val processType: Config.ProcessType,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = ViewModelCreator.create("OauthNotFound", ScreenStateMapper(14), F_2(this, 17)) as T
}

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
