package results

/** What a payment success sheet shows: its [title] and, if any, its [description]. */
data class SuccessData(val title: String, val description: String? = null)
