package data

/** One labelled choice of a dialog. */
data class DataItem(val text: String)
