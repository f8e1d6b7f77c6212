package ru.evtatia.sdk.kassa.payments.secure

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import shape.ImageShape
import shape.toComposeShape

/** A list row: the image in its [shape], then [title]; the row is pressed through [onClick]. */
@Composable
fun ImageListItem(title: String, painter: Painter, shape: ImageShape, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick)) {
        Image(painter, null, Modifier.clip(shape.toComposeShape()))
        Text(title)
    }
}
