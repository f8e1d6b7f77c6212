/*
 * Holds immutable editor text together with a selection range and an optional composition range,
 * both packed into Long values. The primary constructor clamps both ranges to the text length, so
 * a stored range never extends past the text. The copy method and the convenience constructor both
 * go through that constructor, so the clamping always applies. Equality and hashing cover the
 * text, the packed selection and the composition.
 */
package app.common

import richtext.StyledText
import richtext.TextSelection
import richtext.TextSelections
import ru.evtatia.sdk.auth.loading.presentation.StringFormatter

class TextFieldValue(
    val text: StyledText,
    selection: Long,
    composition: TextSelection?,
) {
    val selection: Long
    val composition: TextSelection?

    init {
        // Both ranges are clamped to the length of the text
        this.selection = TextSelections.clamp(text.text.length, selection)
        // A null composition stays null; otherwise its packed range is clamped the same way as the
        // selection.
        this.composition = if (composition == null) null else TextSelection(
            TextSelections.clamp(
                text.text.length,
                composition.packed,
            ),
        )
    }

    /**
     * Builds an unstyled value from a plain string with no composition.
     */
    constructor(
        text: String = "",
        selection: Long = TextSelection.EMPTY,
    ) : this(StyledText(text), selection, null)

    /**
     * Because copy calls the primary constructor, shortening the text also clamps the old
     * selection; for example, a selection ending at 10 on new three-character text ends at 3.
     */
    fun copy(
        text: StyledText = this.text,
        selection: Long = this.selection,
        composition: TextSelection? = this.composition,
    ) = TextFieldValue(text, selection, composition)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldValue) return false
        // The packed selections are compared first, then the composition, then the text.
        return TextSelection.packedEquals(selection, other.selection) &&
            composition == other.composition &&
            text == other.text
    }

    /**
     * Mixes the packed selection into the text's hash and then adds the composition's packed hash,
     * or 0 when there is no composition.
     */
    override fun hashCode(): Int =
        StringFormatter.hashStep(selection, text.hashCode() * 31, 31) +
            (composition?.packed?.hashCode() ?: 0)

    override fun toString(): String = "TextFieldValue(" +
        "text='$text', " +
        "selection=${TextSelection.packedToString(
            selection,
        )}, " +
        "composition=$composition)"
}
