package ru.evtatia.sdk.two_fa

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertTrue
import ru.lilyland.lilyland_customer.Device
import viewmodel.RuntimeViewModel

/** The view model [factory] makes, as a screen asks its provider for it. */
fun viewModelOf(factory: ViewModelProvider.Factory): RuntimeViewModel =
    ViewModelProvider(factory).get(RuntimeViewModel::class.java)

/** Runs the screen until it shows a [T] that [holds]; returns it. */
inline fun <reified T> RuntimeViewModel.awaitState(crossinline holds: (T) -> Boolean = { true }): T {
    val shown = Device.runUntil { (state.value as? T)?.let(holds) == true }
    assertTrue("state ${state.value}", shown)
    return state.value as T
}

/** Runs the screen until it sends the view a one-shot effect; returns it. */
fun RuntimeViewModel.awaitEffect(): Any? {
    var effect: Any? = null
    val sent = Device.runUntil { effects.tryReceive().getOrNull()?.also { effect = it } != null }
    assertTrue("no effect; state ${state.value}", sent)
    return effect
}
