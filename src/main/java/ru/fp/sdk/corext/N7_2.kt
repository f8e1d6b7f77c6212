package ru.fp.sdk.corext

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.ProcessSteps
import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.yooprofiler.YooProfiler
import time.ServerTimeRepository

/**
 * The auth flow's component for the finishing and account screens: the process [steps] (a()
 * enrollment, e() login, j() all steps), [c] the server time, [f] the lazy config, [i] the
 * profiler, [j] what the flow learnt, [m] analytics, [o] the account API.
 */
class N7_2(
    private val steps: ProcessSteps,
    @JvmField val c: ServerTimeRepository,
    @JvmField val f: s8.i_2,
    @JvmField val i: YooProfiler,
    @JvmField val j: ResultData,
    @JvmField val m: AnalyticsLogger?,
    @JvmField val o: AccountApi,
) {
    fun a() = steps.enrollment

    fun e() = steps.login

    fun j() = steps

    val config: Config get() = f.value as Config
}
