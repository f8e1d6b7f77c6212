package ru.evtatia.sdk.auth.location.di

import java.time.Clock
import kotlinx.coroutines.Dispatchers
import ru.evtatia.sdk.kassa.payments.di.module.ModuleFactory

/** A provider from no input: the clock (1), the main (2) and the IO (4) dispatcher. */
class SimpleFactory(vararg deps: Any?) : ModuleFactory(*deps) {
    override fun bind(): Any? = when (variant) {
        1 -> Clock.systemDefaultZone()
        2 -> Dispatchers.Main
        4 -> Dispatchers.IO
        else -> null
    }
}
