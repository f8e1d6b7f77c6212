/*
 * SingleDependencyFactory returns from bind() whatever its ModuleFactory variant chooses: a new
 * OkHttpClient, the SDK's private preferences, its first input unchanged, or a new Reporter. Any
 * other variant gives null. The other four classes add nothing to ModuleFactory.
 */
package device.spay

import android.content.Context
import metrics.Reporter
import okhttp3.OkHttpClient
import ru.evtatia.sdk.kassa.payments.di.module.ModuleFactory

/** The payment component's providers from one input: the HTTP client (6), preferences (7), parameters (8), the reporter (9). */
class SingleDependencyFactory(vararg deps: Any?) : ModuleFactory(*deps) {
    override fun bind(): Any? = when (variant) {
        6 -> OkHttpClient()
        // The first input must be a Context, or the cast throws.
        7 -> (input(0) as Context).getSharedPreferences("ru.evtatia.sdk.kassa.payments", Context.MODE_PRIVATE)
        8 -> input(0)
        9 -> Reporter()
        else -> null
    }
}

class ClientDependencyFactory(vararg deps: Any?) : ModuleFactory(*deps)
class PairDependencyFactory(vararg deps: Any?) : ModuleFactory(*deps)
class ModuleDependencyFactory(vararg deps: Any?) : ModuleFactory(*deps)
class MultiDependencyFactory(vararg deps: Any?) : ModuleFactory(*deps)
