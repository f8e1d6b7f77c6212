/*
 * Builds auth-screen view models through one ViewModelProvider.Factory whose factoryId alone
 * selects the screen. Each case passes ViewModelCreator a screen name, an initial-state object and
 * an F_2 given this factory. The secondary constructor fixes factoryId 4, AuthLoading, with a
 * LoadingDependency and a Config.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lambdas.F_2
import lambdas.InitialStateLambda
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.email.confirm.impl.ScreenStateMapper
import ru.evtatia.sdk.auth.loading.impl.LoadingDependency
import ru.evtatia.sdk.auth.qrAuth.success.impl.QrSuccessLambda
import viewmodel.ViewModelCreator

internal class AuthViewModelFactory(
    private val factoryId: Int,
    @JvmField val dependency: Any?,
    @JvmField val extra: Any?,
) : ViewModelProvider.Factory {

    constructor(
        loadingDependency: LoadingDependency,
        config: Config
    ) : this(4, loadingDependency, config)

    /**
     * modelClass is never read, and the cast to T is unchecked, so the caller must request the
     * class that matches factoryId; a mismatch surfaces only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        when (factoryId) {
            0 -> ViewModelCreator.create("AcceptTerms", InitialStateLambda(9), F_2(this, 8))
            1 -> ViewModelCreator.create("EmailConfirm", ScreenStateMapper(0), F_2(this, 10))
            2 -> ViewModelCreator.create("EmailEnter", ScreenStateMapper(1), F_2(this, 11))
            3 -> ViewModelCreator.create("AuthFinishingSuccess", ScreenStateMapper(4), F_2(this, 13))
            4 -> ViewModelCreator.create("AuthLoading", ScreenStateMapper(6), F_2(this, 14))
            5 -> ViewModelCreator.create("LoginEnter", ScreenStateMapper(7), F_2(this, 15))
            6 -> ViewModelCreator.create("SetNickname", ScreenStateMapper(9), F_2(this, 16))
            7 -> ViewModelCreator.create("PasswordCreate", ScreenStateMapper(16), F_2(this, 18))
            8 -> ViewModelCreator.create("PasswordEnter", ScreenStateMapper(18), F_2(this, 19))
            9 -> ViewModelCreator.create("PasswordFinish", ScreenStateMapper(20), F_2(this, 20))
            10 -> ViewModelCreator.create("PhoneConfirm", ScreenStateMapper(22), F_2(this, 21))
            // Any id outside 0 to 11, negatives included, builds SelectAccount.
            11 -> ViewModelCreator.create("PhoneEnter", ScreenStateMapper(24), F_2(this, 24))
            else -> ViewModelCreator.create("SelectAccount", QrSuccessLambda(12), F_2(this, 29))
        } as T
}
