package qrauth

/** The QR sign-in screen's state: the info screen's. */
typealias QrAuthState = ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoPresenter
