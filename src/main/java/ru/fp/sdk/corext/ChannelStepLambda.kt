/*
 * Runs one collector of a shared StepContext per coroutine, picked by variant. Each value goes to
 * a StepAction carrying the next variant.
 */
package ru.fp.sdk.corext

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Channel step lambda: collects one of the flows of [owner], chosen by [variant].
 */
class ChannelStepLambda(
    private val owner: StepContext,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The variants rotate: 0 collects the sink and hands on 1, 1 collects settings and hands
        // on 2, and any other value collects the source and hands on 0.
        when (variant) {
            0 -> owner.sink.target.collect(StepAction(owner, 1))
            1 -> owner.settings.flow.collect(StepAction(owner, 2))
            else -> (owner.source.target as MutableStateFlow<*>).collect(StepAction(owner, 0))
        }
    }
}
