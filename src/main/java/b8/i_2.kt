package b8

import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenInteractor
import ru.evtatia.sdk.auth.qrAuth.info.QrInfoConfirmed
import ru.evtatia.sdk.auth.qrAuth.info.QrInfoFailed

/** The aux-token interactor: the QR sign-in is confirmed on the server through [repository]. */
class i_2(private val repository: SignInRepository) : AuxTokenInteractor {
    override suspend fun confirm(code: String): Any = repository.confirmQr(code).fold(
        onSuccess = { QrInfoConfirmed },
        onFailure = { QrInfoFailed(it as? Failure ?: TechnicalFailure()) },
    )
}
