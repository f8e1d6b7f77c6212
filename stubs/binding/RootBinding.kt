// Stand-in for AndroidX ViewBinding's ViewBinding interface (an AAR), under the decompiled name.
package binding

import android.view.View

interface RootBinding {
    val root: View
}
