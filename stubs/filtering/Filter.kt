// Stand-in for a library's optional predicate holder (renamed here): a filter and what holds it.
package filtering

fun interface Filter {
    fun apply(value: Any?): Boolean
}

class FilterHolder(@JvmField val filter: Filter?)
