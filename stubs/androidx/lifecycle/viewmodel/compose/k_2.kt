// Stand-in for AndroidX lifecycle-viewmodel-compose's viewModel() lookup under its obfuscated
// holder's name (as kotlin.jvm.internal.k_2.i, which Robolectric loads outside its sandbox, so it
// cannot name the sandbox's view-model classes): i is the provider's view model under the key.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object k_2 {
    @JvmStatic
    fun <T : ViewModel> i(modelClass: Class<T>, provider: ViewModelProvider, key: String, composer: Composer, changed: Boolean): T = provider.get(key, modelClass)
}
