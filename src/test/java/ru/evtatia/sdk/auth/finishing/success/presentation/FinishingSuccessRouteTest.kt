/*
 * Passes finishingSuccessRoute a route and reads the state it leaves on a view model built by
 * AuthViewModelFactory with id 3. The interactor proxy throws on any call, so each case shows the
 * state comes from the route alone.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import android.os.Looper
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.router.AuthRoute
import viewmodel.RuntimeViewModel

/** What the finishing-success screen shows for the finished sign-in its route carries. */
@RunWith(RobolectricTestRunner::class)
class FinishingSuccessRouteTest {
    /**
     * A proxy over the i_2 interface; any call on it throws IllegalStateException naming the
     * method.
     */
    private val interactor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ru.evtatia.sdk.auth.finishing.success.impl.i_2::class.java)) { _, m, _ ->
        error("unused: ${m.name}")
    } as ru.evtatia.sdk.auth.finishing.success.impl.i_2

    private fun shown(route: AuthRoute.AuthFinishingSuccess): Any? {
        val vm = AuthViewModelFactory(3, interactor, null).create(RuntimeViewModel::class.java)
        // finishingSuccessRoute suspends, so it runs in runBlocking, and the looper is idled
        // afterwards so queued updates apply before the state is read.
        runBlocking { finishingSuccessRoute(vm, route) }
        shadowOf(Looper.getMainLooper()).idle()
        return vm.state.value
    }

    @Test
    fun anAccessTokenBindsTheSocialAccountElseTheApplicationOrTheProcessIsShown() {
        assertEquals(ru.evtatia.sdk.auth.finishing.success.o_2("token", "bound"),
            shown(AuthRoute.AuthFinishingSuccess(ProcessType.LOGIN, "p1", "token", "app", "bound")))
        // A blank token counts as no token, so with only an application given the state is n_2 of
        // that application.
        assertEquals(ru.evtatia.sdk.auth.finishing.success.n_2("app"),
            shown(AuthRoute.AuthFinishingSuccess(ProcessType.LOGIN, "p1", " ", "app")))
        // With neither a token nor an application, the state carries only the process type.
        assertEquals(ru.evtatia.sdk.auth.finishing.success.p_2(ProcessType.LOGIN),
            shown(AuthRoute.AuthFinishingSuccess(ProcessType.LOGIN, "p1")))
    }
}
