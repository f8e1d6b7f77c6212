package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the typed digits after [prefix], laid over [hint]: each '0' of the hint takes the next
 * typed character, the hint's other characters stay, and the untyped rest of the hint is shown as
 * it is. Characters past the hint follow it.
 */
internal class PhoneVisualTransformation(private val prefix: String, private val hint: String) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val typed = text.text
        val shown = StringBuilder(prefix)
        // positions[i] is where the i-th typed character is shown.
        val positions = IntArray(typed.length + 1)
        var next = 0
        for (c in hint) {
            if (c == '0' && next < typed.length) {
                positions[next] = shown.length
                shown.append(typed[next++])
            } else {
                shown.append(c)
            }
        }
        while (next < typed.length) {
            positions[next] = shown.length
            shown.append(typed[next++])
        }
        positions[typed.length] = if (typed.isEmpty()) prefix.length else positions[typed.length - 1] + 1
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = positions[offset.coerceIn(0, typed.length)]
            override fun transformedToOriginal(offset: Int) = positions.indexOfFirst { it >= offset }.let { if (it < 0) typed.length else it }
        }
        return TransformedText(AnnotatedString(shown.toString()), mapping)
    }
}
