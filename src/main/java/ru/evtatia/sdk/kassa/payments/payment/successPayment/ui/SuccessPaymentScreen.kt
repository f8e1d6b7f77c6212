package ru.evtatia.sdk.kassa.payments.payment.successPayment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.ScreenContentLambda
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
        Content(current, infoImageVisible, { onBannerWasShown(reporter) }, onBannerClick, onButtonClick, modifier)
    }

    /**
     * The screen over [state] as compiled code calls it: the banner shown or pressed and the button
     * go to [onAction] as actions, the button also to [onCloseClick]; the image loader and
     * [onUrlClick] are not used by this form. Its group restarts through ScreenContentLambda (case 13).
     */
    @JvmStatic
    fun content(
        state: SuccessPaymentState, imageLoader: Any?, onAction: (Any?) -> Any?, onCloseClick: () -> Any?, onUrlClick: (Any?) -> Any?,
        composer: Composer, changed: Int,
    ) {
        Content(state, true, { onAction(BannerWasShownAction()) }, { onAction(BannerClickAction(it)) }, {
            onCloseClick()
            onAction(CloseAction)
        })
        composer.endRestartGroup().updateScope { c, _ ->
            ScreenContentLambda(state, imageLoader, onAction, onCloseClick, onUrlClick, changed, 13).invoke(c, 0)
        }
    }

    @Composable
    private fun Content(
        current: SuccessPaymentState,
        infoImageVisible: Boolean,
        onBannerShown: () -> Unit,
        onBannerClick: (String) -> Unit,
        onButtonClick: () -> Any?,
        modifier: Modifier = Modifier,
    ) {
        Column(modifier) {
            if (infoImageVisible) Image(painterResource(R.drawable.kassa_success_info), null)
            Text(stringResource(R.string.kassa_success_payment_title))
            val banner = (current as? BannerContent)?.bannerInfoView
            if (banner != null) {
                LaunchedEffect(banner) { onBannerShown() }
                Column(Modifier.clickable { onBannerClick(banner.adUrl) }) {
                    if (banner.advertiser != null) Text(banner.advertiser)
                    Text(stringResource(R.string.kassa_success_banner_more))
                }
            }
            Button(onClick = { onButtonClick() }, content = SuccessButtonContent)
        }
    }
}
