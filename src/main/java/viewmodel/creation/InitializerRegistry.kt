package viewmodel.creation

import androidx.lifecycle.ViewModel
import v4.SessionToken
import work.Session2
import kotlin.reflect.KClass

/**
 * A builder for [InitializerViewModelFactory] instances that are created based on predefined initializers.
 * The same map can also hold [SessionToken]s keyed by their [Session2].
 */
class InitializerRegistry(kind: Int) {
    // Every kind starts from an empty map.
    private val initializers = LinkedHashMap<Any, Any>()

    /**
     * Adds the [initializer] lambda for [clazz]. The lambda constructs a new instance of ViewModel of
     * that type. Throws if an initializer for [clazz] has already been added.
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        // Keyed by KClass, so a second registration of the same class is rejected instead of
        // replacing the first.
        if (clazz in initializers) {
            throw IllegalArgumentException("A `initializer` with the same `clazz` has already been added: ${clazz.qualifiedName}.")
        }
        initializers[clazz] = InitializerEntry(clazz, initializer)
    }

    /**
     * Builds an [InitializerViewModelFactory] instance using the defined set of initializers.
     */
    @Suppress("UNCHECKED_CAST")
    fun build(): InitializerViewModelFactory =
        InitializerViewModelFactory(*(initializers.values as Collection<InitializerEntry<*>>).toTypedArray())

    /**
     * Removes every token whose id belongs to [workSpecId] and returns the removed tokens.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeAllTokens(workSpecId: String): List<SessionToken> {
        // Every key is cast to Session2 here, so this expects the map to hold only tokens; a
        // KClass key makes the cast throw.
        val removed = initializers.filterKeys { (it as Session2).workSpecId == workSpecId }
        // Removal runs over the filtered copy, because removing while iterating the live map would
        // throw ConcurrentModificationException.
        for (id in removed.keys) {
            initializers.remove(id)
        }
        return removed.values.toList() as List<SessionToken>
    }

    /**
     * Removes the token stored for [id], if any.
     */
    fun removeToken(id: Session2): SessionToken? {
        return initializers.remove(id) as SessionToken?
    }

    /**
     * Returns the token stored for [id], creating and storing a new one when there is none.
     */
    fun getOrCreateToken(id: Session2): SessionToken {
        // A token is created only when id has no entry; later calls with an equal id return that
        // same token.
        return initializers.getOrPut(id) { SessionToken(id) } as SessionToken
    }
}
