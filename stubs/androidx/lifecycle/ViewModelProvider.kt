// Stand-in for AndroidX lifecycle-viewmodel (an AAR that no registry here serves): creates a
// owner's view models through a factory and keeps one per class.
package androidx.lifecycle

class ViewModelProvider(private val factory: Factory) {
    private val models = HashMap<String, ViewModel>()

    interface Factory {
        fun <T : ViewModel?> create(modelClass: Class<T>): T
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T : ViewModel> get(modelClass: Class<T>): T =
        models.getOrPut(modelClass.name) { factory.create(modelClass)!! } as T
}
