package ru.evtatia.sdk.kassa.payments.di.module

import inject.ValueProvider

/**
 * A generated provider of one binding of the payment component: built from [inputs] (providers
 * and modules), its trailing int the [variant] that picks the binding. [get] builds the bindings
 * the checkout reads; the others are not bound here.
 */
open class ModuleFactory(vararg deps: Any?) : ValueProvider {
    val variant: Int = deps.lastOrNull() as? Int ?: 0
    val inputs: List<Any?> = if (deps.lastOrNull() is Int) deps.dropLast(1) else deps.toList()

    /** Input [i], provided. */
    fun input(i: Int): Any? = inputs[i].let { if (it is ValueProvider) it.get() else it }

    override fun get(): Any? = bind() ?: throw IllegalStateException("${javaClass.simpleName} $variant is not bound")

    /** The binding of [variant], or null. */
    open fun bind(): Any? = null
}

class ParametersModuleFactory(vararg deps: Any?) : ModuleFactory(*deps)
class PasswordModuleFactory(vararg deps: Any?) : ModuleFactory(*deps)
class SessionModuleFactory(vararg deps: Any?) : ModuleFactory(*deps)
class TokenModuleFactory(vararg deps: Any?) : ModuleFactory(*deps)
