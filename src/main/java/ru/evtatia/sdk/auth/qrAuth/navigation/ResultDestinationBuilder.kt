/*
 * Renders one of two result screens, picked by the constructor used. Kind 0 gets a view model from
 * factory m0(5) under the key "QrAuthSuccess" and passes the Config's qrAuthConfig to a.a_2.h. Any
 * other kind gets one from m0(3) under the key "OauthFailure" and passes the AccountRouter to
 * D4.f_2.k. Each constructor fixes both routeKind and the type stored in parameter, which invoke
 * casts back.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import G8.p_2
import Kb.t
import androidx.fragment.app.m0
import app.ui.s_2
import androidx.lifecycle.viewmodel.compose.k_2
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.router.account.AccountRouter

class ResultDestinationBuilder : p_2 {
    // Selects which destination's content is rendered.
    @JvmField val routeKind: Int
    @JvmField val parameter: Any

    /**
     * Kind 1 reaches the else branch, whose cast expects exactly this AccountRouter.
     */
    constructor(router: AccountRouter) {
        routeKind = 1
        this.parameter = router
    }

    constructor(config: Config, signInRepository: SignInRepository) {
        routeKind = 0
        this.parameter = config
    }

    /**
     * Neither branch reads scope, entry or changed, so these screens take no route arguments.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any {
        return when (routeKind) {
            0 -> {
                val composerImpl = composer as s_2
                composerImpl.W(1313786874)
                // A missing view-model store owner throws IllegalStateException, as in the auth
                // destinations.
                val viewModelStoreOwner = n2.a_2.a(composerImpl)
                    ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
                val viewModelStore = viewModelStoreOwner.viewModelStore
                val factory = m0(5)
                val extras = m2.a_2.b
                a.a_2.h(
                    k_2.i(t::class.java, D4.i_2(viewModelStore, factory, extras), "QrAuthSuccess", composerImpl, false) as t,
                    (parameter as Config).qrAuthConfig, composerImpl, 0
                )
                Unit
            }
            else -> {
                val composerImpl = composer as s_2
                composerImpl.W(1313786874)
                val viewModelStoreOwner = n2.a_2.a(composerImpl)
                    ?: throw IllegalStateException("CompositionLocal LocalViewModelStoreOwner not present")
                val viewModelStore = viewModelStoreOwner.viewModelStore
                val factory = m0(3)
                val extras = m2.a_2.b
                // The view model is requested for class t under a key distinct from the success
                // branch.
                D4.f_2.k(
                    k_2.i(t::class.java, D4.i_2(viewModelStore, factory, extras), "OauthFailure", composerImpl, false) as t,
                    parameter as AccountRouter, composerImpl, 0
                )
                Unit
            }
        }
    }
}
