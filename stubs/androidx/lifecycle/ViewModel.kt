// Stand-in for AndroidX lifecycle-viewmodel (an AAR that no registry here serves): a ViewModel
// holds screen logic and is cleared when its owner goes for good.
package androidx.lifecycle

abstract class ViewModel {
    protected open fun onCleared() {}

    fun clear() = onCleared()
}
