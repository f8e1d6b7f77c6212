// Stand-in for kotlin-reflect's CollectStringArrayAnnotationVisitor (its internals have no jar
// under these names): collects the strings of @Metadata's "d1" (which 0) or "d2" (which 1)
// array and, at the end, hands the whole array back to the argument visitor under that name.
package header

import metadata.ArgumentVisitor
import metadata.ArrayVisitor
import names.Identifier

class DataArrayCollector(private val owner: ArgumentVisitor, private val which: Int) : ArrayVisitor {
    private val strings = ArrayList<String>()

    override fun visit(value: Any?) {
        if (value is String) strings.add(value)
    }

    override fun visitEnd() {
        owner.setProperty(Identifier(if (which == 0) "d1" else "d2"), strings.toTypedArray())
    }
}
