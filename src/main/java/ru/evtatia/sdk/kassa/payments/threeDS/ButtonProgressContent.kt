/*
 * Shows an optional circular progress spinner inside a button row, with its size, stroke width and
 * color taken from the theme through composition locals.
 */
package ru.evtatia.sdk.kassa.payments.threeDS

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import theme.LocalColors
import theme.LocalDimensions
import theme.indicator
import theme.progressSize
import theme.progressStrokeWidth

@Composable
fun RowScope.ButtonProgressContent(
    showProgress: Boolean,
) {
    // The weight of 1 makes this inner row fill the space left in the caller's row, so it holds
    // its place even when it is empty.
    Row(
        modifier = Modifier.weight(1f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showProgress) {
            // The test tag lets UI tests find the spinner.
            CircularProgressIndicator(
                modifier = Modifier.testTag("Button.progress").size(LocalDimensions.current.progressSize),
                strokeWidth = LocalDimensions.current.progressStrokeWidth,
                color = LocalColors.current.indicator.color,
            )
        }
    }
}
