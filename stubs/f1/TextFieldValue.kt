// Stand-in for Compose ui-text's TextFieldValue under its obfuscated name (w_2: the text a and the
// selection b, packed as TextRange packs it), and the name of OffsetMapping (p_2).
package f1

class w_2(@JvmField val a: String, @JvmField val b: Long)

typealias p_2 = androidx.compose.ui.text.input.OffsetMapping
