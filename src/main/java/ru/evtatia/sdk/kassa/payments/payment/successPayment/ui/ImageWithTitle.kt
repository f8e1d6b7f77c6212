/*
 * Draws a centred picture over a title in one Compose column.
 */
package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** A picture with a title under it, centred. */
@Composable
fun ImageWithTitle(painter: Painter, title: String, modifier: Modifier = Modifier) =
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A null content description marks the image as decorative, so accessibility services read
        // only the title below it.
        Image(painter, null)
        Text(title)
    }
