package ru.evtatia.sdk.auth.auxToken.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lambdas.F_2
import ru.evtatia.sdk.auth.email.confirm.impl.ScreenStateMapper
import viewmodel.ViewModelCreator

/**
 * The aux-token screens' view-model factory: [dependency] is what the chosen [kind]'s logic is
 * built from (the aux-token interactor, a country list, an analytics holder); kind 2 builds the
 * QR sign-in info screen's.
 */
class AuxTokenViewModelFactory(@JvmField val dependency: Any?, val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = when (kind) {
        2 -> ViewModelCreator.create("QrAuthInfo", ScreenStateMapper(28), F_2(this, 9))
        else -> throw NotImplementedError("AuxTokenViewModelFactory($kind): no view model of this kind")
    } as T
}

typealias f_2 = AuxTokenViewModelFactory

/** The aux-token screen's interactor: confirms a QR sign-in code, answering the screen's next action. */
interface AuxTokenInteractor {
    suspend fun confirm(code: String): Any
}

typealias e_2 = AuxTokenInteractor
