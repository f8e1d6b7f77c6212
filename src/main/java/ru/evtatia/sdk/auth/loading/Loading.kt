package ru.evtatia.sdk.auth.loading

import android.net.Uri
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.router.AuthRoute

/** The loading screen's state. */
sealed class c_2

/** Loading: the screen's first state. */
data object b_2 : c_2()

/** Loading failed with [a]. */
data class a_2(val a: Any?) : c_2()

/** The loading screen's actions; each carries what the interactor or the view needs of it. */
sealed class v_2

/** Start (or, after a failure, restart) the flow. */
data object p_2 : v_2()
/** Sber ID answered the OAuth step of [process] with [uri], returning by [scheme]. */
data class SberOauthResult(val process: LoginProcessEnterOauthCode, val uri: Uri, val scheme: String?) : v_2()

/** VK ID answered the OAuth step of [process] with its [silentToken] and [uuid]; [language] is the user's. */
data class VkIdOauthResult(val process: LoginProcessEnterOauthCode, val silentToken: String?, val uuid: String?, val language: String) : v_2()

typealias h_2 = SberOauthResult
typealias j_2 = VkIdOauthResult

/** Show the route [a]. */
data class f_2(val a: AuthRoute) : v_2()
data class u_2(val a: Any?, val b: Boolean) : v_2()
data class r(val a: Any?) : v_2()
/** The login process [a] asks for a social provider's answer. */
data class q_2(val a: LoginProcessEnterOauthCode) : v_2()
data class g_2(val a: Any?) : v_2()
data class e_2(val a: Any?) : v_2()
data class t(val a: Any?) : v_2()
data class s_2(val a: Any?) : v_2()
data class n_2(val a: Any?) : v_2()
data class o_2(val a: Any?) : v_2()
data class m_2(val a: Any?) : v_2()
data class i_2(val a: Any?) : v_2()

/** Loading failed with [a]. */
data class k_2(val a: Any?) : v_2()

/** The flow is over. */
data object d_2 : v_2()

/** Leave the failed screen. */
data object l : v_2()

/** One-shot effects of the loading screen. */
sealed class LoadingState

data class NavigateToRouteState(val route: AuthRoute) : LoadingState()

data class LoginProcessState(val loginProcess: Any?, val forceLogin: Boolean) : LoadingState()

data class ProcessRouteState(val loginProcess: Any?) : LoadingState()

data object FinishedState : LoadingState()

data object CancelledState : LoadingState()

data class OauthCodeRequestState(val loginProcess: LoginProcessEnterOauthCode) : LoadingState()
