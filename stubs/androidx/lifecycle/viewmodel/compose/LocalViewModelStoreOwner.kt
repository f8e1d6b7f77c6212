// Stand-in for AndroidX lifecycle-viewmodel-compose (an AAR): the view model store owner of the
// composition (null where none is provided; the NavHost stand-in provides each entry's).
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

val LocalViewModelStoreOwner = compositionLocalOf<ViewModelStoreOwner?> { null }
