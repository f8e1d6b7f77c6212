package androidx.fragment.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mvi.Transition
import ru.evtatia.sdk.auth.email.confirm.impl.ScreenStateMapper
import viewmodel.ViewModelCreator

/** The view-model factory of the screens that only show their one state: 3 the OAuth failure, 5 the QR sign-in success. */
class m0(val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = when (kind) {
        3 -> ViewModelCreator.create("OauthFailure", ScreenStateMapper(11)) { { state: Any?, _: Any? -> Transition<Any?, Any?>(emptyList(), state) } }
        5 -> ViewModelCreator.create("QrAuthSuccess", ScreenStateMapper(29)) { { state: Any?, _: Any? -> Transition<Any?, Any?>(emptyList(), state) } }
        else -> throw NotImplementedError("m0($kind): no view model of this kind")
    } as T
}
