package ru.evtatia.sdk.kassa.payments.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.evtatia.sdk.kassa.payments.R

/** Sizes of the payment sheets. */
object CustomDimens {
    val bottomDialogMaxHeight = 360.dp
    val successScreenButtonTextSize = 16.sp
}

/** A failure: [title] (if any), [subTitle] and a retry button calling [onClickRetry]. */
@Composable
fun ErrorStateScreen(modifier: Modifier, title: String?, subTitle: String, onClickRetry: () -> Unit) {
    Column(modifier) {
        title?.let { Text(it) }
        Text(subTitle)
        TextButton(onClickRetry) { Text(stringResource(R.string.auth_retry)) }
    }
}
