/*
 * Lays out an image with a title and subtitle beneath it in one column.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** Nothing to show: the [image], [title] and [subtitle]. */
@Composable
fun EmptyStateScreen(modifier: Modifier, image: Painter, title: String, subtitle: String) {
    Column(modifier) {
        // A null content description leaves the image without a spoken label.
        Image(image, null)
        Text(title)
        Text(subtitle)
    }
}
