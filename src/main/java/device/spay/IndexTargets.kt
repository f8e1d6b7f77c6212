package device.spay

/** Takes an index to append to a view's list. */
interface Cb_2 {
    fun g(index: Int)
}

/** Holds the view that indices go to, once one is set. */
class x9_2 {
    var b: Any? = null
}

/** Thrown when an index comes before a view is set. */
class K9_2 private constructor() : IllegalStateException("No view is set") {
    companion object {
        @JvmField val a = K9_2()
    }
}

/** A view that keeps a list of indices. */
class Dh {
    val j = Indices()

    class Indices {
        val c = ArrayList<Int>()

        fun a(position: Int, index: Int) = c.add(position, index)
    }
}
