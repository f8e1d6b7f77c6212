// Stand-in for Compose ui-text's TextRange (S_2: start and end packed in one long) and
// TextStyle.copy as compiled (T_2.a) under their obfuscated names.
package a1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class S_2(@JvmField val packedValue: Long) {
    val start: Int get() = (packedValue shr 32).toInt()
    val end: Int get() = packedValue.toInt()

    override fun equals(other: Any?) = other is S_2 && other.packedValue == packedValue
    override fun hashCode() = packedValue.hashCode()

    companion object {
        /** Whether the range [packed] is collapsed (start == end). */
        @JvmStatic fun c(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
    }
}

object T_2 {
    /** TextStyle.copy(color = [color]); the other arguments are left at their defaults (bits of [mask]). */
    @JvmStatic fun a(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, lineHeight: Long,
        textAlign: Any?, textDecoration: Any?, mask: Int,
    ): TextStyle = if ((mask and 1) != 0) style else style.copy(color = Color(color))
}
