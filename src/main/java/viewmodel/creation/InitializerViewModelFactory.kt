/*
 * Creates ViewModels by finding the entry whose class equals the requested one and running its
 * initializer with the given extras. The Java Class is converted to a KClass first. When no entry
 * matches, an IllegalArgumentException naming the class is thrown.
 */
package viewmodel.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class InitializerViewModelFactory(
    vararg initializers: InitializerEntry<*>
) : ViewModelProvider.Factory {
    private val initializers: Array<out InitializerEntry<*>> = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        create(modelClass.kotlin, extras)

    private fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // Entries are searched in order, so the first match wins.
        val initializerEntry = initializers.firstOrNull { it.clazz == modelClass }
        val initializer = initializerEntry?.initializer
        @Suppress("UNCHECKED_CAST")
        val viewModel = initializer?.invoke(extras) as T?
        return viewModel
            ?: throw IllegalArgumentException(
                "No initializer set for given class ${modelClass.qualifiedName}"
            )
    }
}
