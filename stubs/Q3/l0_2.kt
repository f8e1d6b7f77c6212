// Stand-in for RecyclerView.ViewHolder (an AAR) under its obfuscated name: holds an item's view.
package Q3

import android.view.View

open class l0_2(@JvmField val itemView: View)
