// Stand-in for ViewBinding's ViewBindings.findChildViewById (an AAR), under the decompiled name:
// the view with [id] under one of [root]'s children.
package views

import android.view.View
import android.view.ViewGroup

object ProcessTypeMapper {
    @JvmStatic
    fun findView(root: View, id: Int): View? {
        val group = root as? ViewGroup ?: return null
        for (i in 0 until group.childCount) group.getChildAt(i).findViewById<View>(id)?.let { return it }
        return null
    }
}
