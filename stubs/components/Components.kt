// Stand-in for Firebase's component runtime (com.google.firebase.components, Google Maven only)
// under the decompiled names: a component's key, dependency, factory and builder as merged
// library code makes them.
package components

class ComponentKey private constructor(val type: Class<*>) {
    override fun equals(other: Any?) = other is ComponentKey && other.type == type
    override fun hashCode() = type.hashCode()

    companion object {
        @JvmStatic fun of(type: Class<*>) = ComponentKey(type)
    }
}

class ComponentDependency private constructor(val key: ComponentKey) {
    override fun equals(other: Any?) = other is ComponentDependency && other.key == key
    override fun hashCode() = key.hashCode()

    companion object {
        @JvmStatic fun of(type: Class<*>) = ComponentDependency(ComponentKey.of(type))
    }
}

/** Makes a component's instance. */
fun interface ComponentMaker {
    fun create(container: Any?): Any?
}

/** Makes [instance] itself. */
class ComponentFactory(private val instance: Any?) : ComponentMaker {
    override fun create(container: Any?) = instance
}

class ComponentBuilder(
    val name: String?,
    val providedInterfaces: Set<ComponentKey>,
    val dependencies: Set<ComponentDependency>,
    val instantiation: Int,
    val type: Int,
    val factory: ComponentMaker,
    val publishedEvents: Set<Class<*>>,
)
