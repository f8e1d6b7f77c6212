package metrics

/** Sends the payment SDK's analytics events. */
fun interface Reporter {
    fun report(name: String)
}
