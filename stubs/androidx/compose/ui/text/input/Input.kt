// Stand-in for Compose ui-text input: keyboard types and visual transformations (what a field shows
// for what is typed), plain values.
package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString

class KeyboardType private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        val Text = KeyboardType("Text")
        val Number = KeyboardType("Number")
        val Phone = KeyboardType("Phone")
        val Email = KeyboardType("Email")
        val Password = KeyboardType("Password")
    }
}

/** Maps offsets between the typed text and the shown one. */
interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
    fun transformedToOriginal(offset: Int): Int

    companion object {
        val Identity: OffsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset
            override fun transformedToOriginal(offset: Int) = offset
        }
    }
}

class TransformedText(val text: AnnotatedString, val offsetMapping: OffsetMapping)

/** What a field shows for the typed [AnnotatedString]. */
fun interface VisualTransformation {
    fun filter(text: AnnotatedString): TransformedText

    companion object {
        val None = VisualTransformation { TransformedText(it, OffsetMapping.Identity) }
    }
}

/** Shows every typed character as [mask]. */
class PasswordVisualTransformation(val mask: Char = '\u2022') : VisualTransformation {
    override fun filter(text: AnnotatedString) =
        TransformedText(AnnotatedString(mask.toString().repeat(text.text.length)), OffsetMapping.Identity)
}
