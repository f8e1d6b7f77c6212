package ru.evtatia.sdk.kassa.payments.confirmation

import kotlinx.coroutines.Dispatchers
import mvi.EffectScope
import mvi.Transition
import viewmodel.RuntimeViewModel

/** Runs a confirmation reducer as the screen would, its effects run at once. */
fun confirmationViewModel(initial: Any, reducer: (EffectScope) -> Any) =
    RuntimeViewModel("Confirmation", { Transition<Any?, Any?>(emptyList(), initial) }, reducer, Dispatchers.Unconfined)

/** The one-shot effects sent since the last call. */
fun RuntimeViewModel.sent(): List<Any?> = generateSequence { effects.tryReceive().getOrNull() }.toList()
