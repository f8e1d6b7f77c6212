package A7

/** Gson's field-name annotation under its compiled name. */
typealias b_2 = com.google.gson.annotations.SerializedName
