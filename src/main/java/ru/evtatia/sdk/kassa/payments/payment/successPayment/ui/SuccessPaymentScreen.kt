package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.StateFlow
import metrics.Reporter
import ru.evtatia.sdk.kassa.payments.R

/** The screen after a paid payment: the success title, the banner once loaded, the close button. */
object SuccessPaymentScreen {
    @Composable
    operator fun invoke(
        state: StateFlow<SuccessPaymentState>,
        onButtonClick: () -> Any?,
        infoImageVisible: Boolean,
        reporter: Reporter,
        onBannerWasShown: (Reporter) -> Unit,
        onBannerClick: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val current by state.collectAsState()
        Column(modifier) {
            if (infoImageVisible) Image(painterResource(R.drawable.kassa_success_info), null)
            Text(stringResource(R.string.kassa_success_payment_title))
            val banner = (current as? BannerContent)?.bannerInfoView
            if (banner != null) {
                LaunchedEffect(banner) { onBannerWasShown(reporter) }
                Column(Modifier.clickable { onBannerClick(banner.adUrl) }) {
                    if (banner.advertiser != null) Text(banner.advertiser)
                    Text(stringResource(R.string.kassa_success_banner_more))
                }
            }
            Button(onClick = { onButtonClick() }, content = SuccessButtonContent)
        }
    }
}
