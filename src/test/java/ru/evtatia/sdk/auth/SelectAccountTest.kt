/*
 * Drives the auth entry activity end to end against a SignInServer that holds two accounts sharing
 * one phone number, so the login stops at the account-choice route. Each test must call
 * atSelectAccount first: it starts the entry, passes the password and SMS code, and waits for that
 * route. choose then dispatches a selection built from the route's process id, expiry and type.
 * One test follows a choice through to the activity's result; the other builds the selection
 * screen's view model directly from the same route and offers it a uid that is not on the list.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory
import ru.evtatia.sdk.auth.api.ApiConfig
import ru.evtatia.sdk.auth.api.ProcessSteps
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.login.model.LoginProcessSelectAccount
import ru.evtatia.sdk.auth.api.model.ErrorInvalidValue
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.select.SelectAccountContent
import ru.evtatia.sdk.auth.select.SelectAccountFailed
import ru.evtatia.sdk.auth.select.impl.SelectAccountInteractor
import ru.lilyland.lilyland_customer.Device
import server.SignInServer
import viewmodel.RuntimeViewModel

/** A login by a phone that two accounts share: the entry asks which one, and hands it back with the access token. */
@RunWith(RobolectricTestRunner::class)
class SelectAccountTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own server and accounts;
     * stop closes the server afterwards.
     */
    private val server = SignInServer()
    /**
     * Only the first account's token is kept, and it is the token the entry's Config carries.
     */
    private val token = server.addAccount("me@example.com", "Secret123", "+79001234567")

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this second
     * account is added after the first one exists.
     */
    init {
        server.addAccount("work@example.com", "Other123", "+79001234567")
    }

    @After
    fun stop() = server.close()

    private fun atSelectAccount(): AuthEntryActivity {
        val entry = startEntry(Config(server.url, token, "client", Config.ProcessType.LOGIN))
        entry.enterPasswordAndSmsCode(server, "Secret123")
        // runUntil returns whether the condition came true, and asserting it turns a stall before
        // the choice into a clear failure instead of a later cast error.
        assertTrue(Device.runUntil { entry.route is AuthRoute.SelectAccount })
        return entry
    }

    private fun AuthEntryActivity.choose(uid: String) {
        // The cast throws ClassCastException on any other route, so call this only after
        // atSelectAccount.
        val route = route as AuthRoute.SelectAccount
        viewModel!!.dispatch(ru.evtatia.sdk.auth.select.g_2(uid, route.processId, route.expireAt, route.processType))
    }

    @Test
    fun choosingAnAccountEndsTheLoginWithItAndItsAccessToken() {
        val entry = atSelectAccount()
        // single throws unless exactly one offered account has this title, so a missing or
        // duplicated account fails here.
        val work = (entry.route as AuthRoute.SelectAccount).accounts.single { it.title == "work@example.com" }
        entry.choose(work.uid)
        assertTrue(Device.runUntil { entry.route is AuthRoute.AuthFinishingSuccess })
        // The test dispatches d_2 on the finishing-success route and waits for the activity to
        // finish before it reads the result code and intent.
        entry.viewModel!!.dispatch(ru.evtatia.sdk.auth.finishing.success.d_2)
        assertTrue(Device.runUntil { entry.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(entry).resultCode)
        val result = shadowOf(entry).resultIntent
        assertTrue(result.getStringExtra("accessToken")!!.isNotEmpty())
        // getParcelableExtra without a class argument is deprecated on newer API levels, and the
        // suppression keeps the untyped call.
        @Suppress("DEPRECATION")
        assertEquals(UserAccount(work.uid, "work@example.com"), result.getParcelableExtra<UserAccount>("userAccount"))
    }

    @Test
    fun anAccountNotOfferedIsRefusedAndTheAccountsStay() {
        val route = atSelectAccount().route as AuthRoute.SelectAccount
        val process = LoginProcessSelectAccount(route.processId, route.accounts, route.expireAt)
        // This view model is separate from the entry's: the factory builds it with id 12 around a
        // fresh SelectAccountInteractor for the same process, so its effects and state can be read
        // directly.
        val model = AuthViewModelFactory(12, SelectAccountInteractor(ProcessSteps(ApiConfig(server.url, token), "client"), process), null)
            .create(RuntimeViewModel::class.java)
        model.dispatch(ru.evtatia.sdk.auth.select.g_2("someone-else", route.processId, route.expireAt, route.processType))
        var shown: Any? = null
        // tryReceive does not suspend, so the loop polls until the first effect arrives and keeps
        // it in shown.
        assertTrue(Device.runUntil { shown = model.effects.tryReceive().getOrNull(); shown != null })
        assertEquals(SelectAccountFailed(FeatureFailure(ErrorInvalidValue("uid"))), shown)
        // A refused uid leaves the screen at its content state and the server's step unchanged, so
        // one of the offered accounts can still be picked.
        assertEquals(SelectAccountContent, model.state.value)
        assertEquals("SELECT_ACCOUNT", server.stepOf(route.processId))
    }
}
