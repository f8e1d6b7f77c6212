package bars

/** What a bar shows: its [message] and, if any, the label of its action. */
data class BarData(val message: String, val actionLabel: String? = null)
