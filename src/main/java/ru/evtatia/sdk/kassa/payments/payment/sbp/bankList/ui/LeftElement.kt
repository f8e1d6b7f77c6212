package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.kassa.payments.model.ListItemSubtitle
import ru.evtatia.sdk.kassa.payments.model.ListItemTitle
import ru.evtatia.sdk.kassa.payments.model.mapper.PaymentOption

/** The left part of an option's row: its title over its subtitle. */
@Composable
fun LeftElement(option: PaymentOption, modifier: Modifier) {
    Column(modifier) {
        ListItemTitle(option.title, Modifier)
        ListItemSubtitle(option.subtitle, Modifier)
    }
}
