package device.spay

import android.view.View
import binding.RootBinding

/** The binding of an included layout: its [root] view; [variant] tells the merged layouts apart. */
class IncludeBinding(override val root: View, val variant: Int) : RootBinding
