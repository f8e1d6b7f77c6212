package D4

import ru.evtatia.sdk.auth.api.cryptogramAuth.CryptogramAuthRepository
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentApi
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentRepository

/** The enrollment repository over [api], authorized as [cryptogram]'s settings say ([kind] is the merged factory's). */
fun c_2(kind: Int, api: EnrollmentApi, cryptogram: CryptogramAuthRepository) = EnrollmentRepository(api, cryptogram.config.authorization)
