// Stand-in for AndroidX lifecycle-viewmodel (an AAR that no registry here serves): the view models
// of one owner (an activity, a back stack entry), by key; an owner answers its store.
package androidx.lifecycle

class ViewModelStore {
    private val models = HashMap<String, ViewModel>()

    fun put(key: String, model: ViewModel) {
        models.put(key, model)?.clear()
    }

    operator fun get(key: String): ViewModel? = models[key]

    /** Clears and forgets every view model (the owner is gone for good). */
    fun clear() {
        models.values.forEach { it.clear() }
        models.clear()
    }
}

interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}
