package metrics

/** The payment SDK's analytics: the events reported, in order. */
class Reporter {
    val events = ArrayList<String>()

    fun report(name: String) {
        events.add(name)
    }
}
