package collector

import ru.evtatia.sdk.kassa.payments.di.module.ModuleFactory

/** A payment component provider from two inputs. */
class CombinedFactory(vararg deps: Any?) : ModuleFactory(*deps)
