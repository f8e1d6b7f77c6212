package viewmodel.creation

/**
 * A container of information about the current creation context.
 */
public abstract class CreationExtras internal constructor() {
    /**
     * Equality, hashing and toString all read this map, so two instances holding the same entries
     * compare equal whatever their subclass.
     */
    internal val extras: LinkedHashMap<Key<*>, Any?> = LinkedHashMap()

    /**
     * Returns the value associated with the given [key].
     */
    public abstract operator fun <T> get(key: Key<T>): T?

    final override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
