/*
 * Runs one startup step of a SessionRequest per coroutine, chosen by variant. Each step casts a
 * property of the host to its concrete type and calls it. Variant 3 is the entry point: it
 * prepares the host and then gives the other six steps to the host's task runner.
 */
package ru.fp.sdk.corext

import device.spay.Initializer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sync.Syncer

/**
 * Startup step lambda: runs the step of [host] chosen by [variant].
 * Variant 3 prepares the host and then schedules the other steps on its task runner.
 */
class StartupStepLambda(
    private val host: SessionRequest,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> (host.statusPoller as StatusPoller).scheduleRefresh()
            1 -> (host.initializer as Initializer).initialize()
            2 -> (host.urlLoader as UrlLoader).load()
            3 -> {
                val h = host
                val r = h.taskRunner as TaskRunner
                // prepare is called before any step is handed to the runner.
                SessionRequest.prepare(h)
                // The steps are queued in this order: poll loop, URL load, fallback load,
                // initialize, sync, refresh scheduling. Variant 6 falls to the else branch.
                r.run(StartupStepLambda(h, null, 6))
                r.run(StartupStepLambda(h, null, 2))
                r.run(StartupStepLambda(h, null, 5))
                r.run(StartupStepLambda(h, null, 1))
                r.run(StartupStepLambda(h, null, 4))
                r.run(StartupStepLambda(h, null, 0))
            }
            4 -> (host.syncer as Syncer).sync()
            5 -> (host.fallbackUrlLoader as UrlLoader).load()
            else -> (host.poller as StatusPoller).pollLoop()
        }
    }
}
