package di

/** Holds one instance of a screen (its view model) for the fragment that shows it. */
class InstanceHolder(@JvmField var instance: Any? = null)
