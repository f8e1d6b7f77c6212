// Stand-in for an R8-merged AndroidX class (obfuscated name, its origin not identified): the
// constructor HostAdapter calls before API 28, with the merged class's kind; d is the app's
// login-repository factory merged into it (the select-account destination calls it).
package androidx.lifecycle

import repository.LoginRepository
import ru.evtatia.sdk.auth.api.ApiConfig
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.location.LocationHeaderManager
import time.ServerTimeRepository

class B0_2(@JvmField val kind: Int) {
    companion object {
        /** The login repository over [api], authorized by [config]. */
        @JvmStatic
        fun d(api: LoginApi, config: ApiConfig, serverTime: ServerTimeRepository, cryptogram: Boolean, location: LocationHeaderManager) =
            LoginRepository(api, config.authorization)
    }
}
