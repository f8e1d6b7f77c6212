/*
 * Draws the QR sign-in info screen in a Scaffold whose top bar's back calls onBack. The column
 * shows a title built from the config's service name, a description and three buttons. The
 * presenter's isLoading drives the confirm button's progress and turns cancel off.
 */
package qrauth

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import button.FlatButton
import button.PrimaryButton
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsTopBar
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoPresenter
import sections.SectionState

/** The QR sign-in screens in their compiled (Java-callable) form. */
object QrAuthScreens {
    /** The QR sign-in info: who asks to sign in ([config]); confirm it, cancel it, go back or close. */
    @JvmStatic
    fun show(
        presenter: QrAuthInfoPresenter, sections: SectionState, config: QrAuthConfig,
        onConfirm: () -> Any?, onCancel: () -> Any?, onBack: () -> Any?, onClose: () -> Any?,
        composer: Composer, changed: Int,
    ) {
        Scaffold(topBar = { AcceptTermsTopBar { onBack() } }) {
            // The column takes its modifier from the section state.
            Column(sections.modifier) {
                Text(stringResource(R.string.auth_qr_info_title, config.serviceName))
                Text(stringResource(R.string.auth_qr_info_description))
                // While loading, confirm shows progress.
                PrimaryButton(stringResource(R.string.auth_qr_info_confirm), progress = presenter.isLoading) { onConfirm() }
                // Cancel is disabled during loading, so an ongoing confirmation can't be cancelled
                // here.
                FlatButton(stringResource(R.string.auth_qr_info_cancel), enabled = !presenter.isLoading) { onCancel() }
                // Close stays enabled even while loading.
                FlatButton(stringResource(R.string.auth_qr_close)) { onClose() }
            }
        }
    }
}
