package ru.evtatia.sdk.kassa.payments.model

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

/** How a payment option's row looks. */
enum class ListItemStyle { Default }

/** A row's title, in [style] when given. */
@Composable
fun ListItemTitle(text: String, modifier: Modifier, style: TextStyle? = null, icon: Painter? = null, enabled: Boolean = true) {
    if (style != null) Text(text, modifier, style = style) else Text(text, modifier)
}

/** A row's subtitle. */
@Composable
fun ListItemSubtitle(text: String, modifier: Modifier, icon: Painter? = null, enabled: Boolean = true) {
    Text(text, modifier)
}
