/*
 * Shows a QR sign-in failure under the accept-terms top bar: the route's failure text mapped by
 * AuthUtils, a retry button and a close button.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import button.FlatButton
import button.PrimaryButton
import lambdas.F_2
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsTopBar
import ru.evtatia.sdk.auth.qrAuth.failure.QrFailureState
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute
import ru.evtatia.sdk.auth.utils.AuthUtils

/** The QR sign-in failed with [route]'s failure: back tries again, close leaves the flow. */
@Composable
fun QrFailureScreen(route: QrAuthRoute.AuthFailure, authUtils: AuthUtils, onBack: () -> Unit, onClose: () -> Unit) {
    // The state is built from the route by F_2 variant 25 over QrFailureState and cast to b_2; a
    // result of another type throws ClassCastException.
    val state = F_2(route, 25).invoke(QrFailureState) as b_2
    Scaffold(topBar = { AcceptTermsTopBar(onBack) }) {
        Text(stringResource(R.string.auth_qr_failure_title))
        Text(authUtils.map(state.failure))
        // Retry runs the same onBack as the top bar's back arrow.
        PrimaryButton(stringResource(R.string.auth_retry)) { onBack() }
        FlatButton(stringResource(R.string.auth_qr_close)) { onClose() }
    }
}
