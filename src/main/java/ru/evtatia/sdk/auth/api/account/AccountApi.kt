package ru.evtatia.sdk.auth.api.account

import ru.evtatia.sdk.auth.api.ApiConfig
import ru.evtatia.sdk.yooprofiler.YooProfiler

/** The sign-in server's account calls at [config]; the finishing screens call none of them. */
class AccountApi(val config: ApiConfig)

/** The user's account on the server, through [api], profiled by [profiler]. */
class AccountRepository(val api: AccountApi, val profiler: YooProfiler)
