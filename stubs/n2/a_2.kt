// Stand-in for AndroidX lifecycle-viewmodel-compose's LocalViewModelStoreOwner under its obfuscated
// name: a(composer) is LocalViewModelStoreOwner.current.
package n2

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object a_2 {
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? = composer.consume(LocalViewModelStoreOwner)
}
