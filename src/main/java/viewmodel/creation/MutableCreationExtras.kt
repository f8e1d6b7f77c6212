package viewmodel.creation

/**
 * A map of information about the current creation context that can be modified.
 */
class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {

    init {
        // Copies the entries into this map, so later changes to initialExtras do not show here.
        extras.putAll(initialExtras.extras)
    }

    constructor() : this(EmptyCreationExtras)

    override operator fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as? T
    }

}
