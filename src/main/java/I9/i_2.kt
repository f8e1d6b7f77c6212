package I9

import ru.evtatia.sdk.auth.api.ApiConfig
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentApi
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.location.LocationHeaderManager
import keys.KeyProvider
import time.ServerTimeRepository

/**
 * The auth flow's component for the select-account screen: [c] the location header, [e] the API
 * settings, [f] the server time, [g] whether sign-in by cryptogram is on, [h] analytics, [n] and
 * [o] the login and enrollment APIs; c() the account choice of the flow's current process.
 */
class i_2(
    @JvmField val c: LocationHeaderManager,
    @JvmField val e: ApiConfig,
    @JvmField val f: ServerTimeRepository,
    @JvmField val g: Boolean,
    @JvmField val h: AnalyticsLogger?,
    @JvmField val n: LoginApi,
    @JvmField val o: EnrollmentApi,
    private val accountChoice: () -> KeyProvider,
) {
    fun c() = accountChoice()
}
