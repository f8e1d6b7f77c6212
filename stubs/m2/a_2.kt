// Stand-in for AndroidX lifecycle-viewmodel's CreationExtras under its obfuscated name: b is Empty.
package m2

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField val b: CreationExtras = CreationExtras.Empty
}
