/*
 * Pairs a ViewModel class with the lambda that builds it from creation extras.
 */
package viewmodel.creation

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class InitializerEntry<T : ViewModel>(
    val clazz: KClass<T>,
    val initializer: (CreationExtras) -> T,
)
