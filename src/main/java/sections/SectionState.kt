package sections

import androidx.compose.ui.Modifier

/** Where a screen's sections sit: the [modifier] of its content. */
class SectionState(val modifier: Modifier = Modifier)
