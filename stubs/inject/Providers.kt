// Stand-in for the Dagger runtime (dagger.internal), under the decompiled names: Provider
// (ValueProvider), DoubleCheck (CachedProviders: made once, on the first get) and InstanceFactory.
package inject

interface ValueProvider {
    fun get(): Any?
}

object CachedProviders {
    @JvmStatic
    fun cached(provider: ValueProvider): ValueProvider = object : ValueProvider {
        private val value by lazy { provider.get() }
        override fun get() = value
    }
}

class InstanceProvider(private val instance: Any?) : ValueProvider {
    override fun get() = instance

    companion object {
        @JvmStatic
        fun of(instance: Any?) = InstanceProvider(instance)
    }
}
