package ru.evtatia.sdk.kassa.payments.confirmation.sbp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.SbpStateCollector

/** Hands each of [states] to [listener] (session id, link, payment id) when it is a link, else to [onOtherState]. */
@Suppress("UNCHECKED_CAST")
suspend fun collectSbpStates(states: Flow<SbpState>, sessionId: String, listener: (String, String, String) -> Unit, onOtherState: () -> Unit) =
    states.collectLatest(SbpStateCollector({ a, b, c -> listener(a as String, b as String, c as String) }, sessionId, onOtherState, null) as suspend (SbpState) -> Unit)
