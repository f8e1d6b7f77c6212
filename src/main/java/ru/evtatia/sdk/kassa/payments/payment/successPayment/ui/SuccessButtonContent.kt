package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.kassa.payments.ui.compose.CustomDimens

// Label of the success screen button
internal val SuccessButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131952501),
        fontSize = CustomDimens.successScreenButtonTextSize
    )
}
