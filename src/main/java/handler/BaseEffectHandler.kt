package handler

import device.spay.E5_2
import ru.evtatia.sdk.auth.api.Origin
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.password.enter.EnterPasswordCommand
import ru.evtatia.sdk.yooprofiler.YooProfiler
import time.ServerTimeRepository

/**
 * The base of the auth screens' business handlers: [execute] runs a screen's command on the
 * sign-in server and answers the screen's next action; [handleFailure] turns a failure into it.
 */
abstract class BaseEffectHandler(
    val application: E5_2,
    val serverTimeRepository: ServerTimeRepository,
    val origin: Origin,
    val profiler: YooProfiler,
) {
    abstract suspend fun execute(command: EnterPasswordCommand): Any

    /** A refusal the server explained is shown with its reason; any other failure as a failure. */
    fun handleFailure(failure: Failure): Any =
        if (failure is FeatureFailure) ru.evtatia.sdk.auth.password.enter.e_2(failure) else ru.evtatia.sdk.auth.password.enter.f_2(failure)
}
