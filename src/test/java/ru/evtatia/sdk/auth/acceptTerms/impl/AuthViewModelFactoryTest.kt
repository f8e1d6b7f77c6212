/*
 * Checks, screen by screen, that AuthViewModelFactory builds a RuntimeViewModel with the expected
 * first state that moves to the expected next state after one action. Each Case pairs a factory id
 * with the dependency and extra arguments the factory takes, plus the first state, the action and
 * the next state. The dependencies are reflective proxies that throw on any call, so a passing
 * case also shows the action was reduced without using the interactor. The main looper is drained
 * after creation and after dispatch, so queued work runs before the state is read.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import android.os.Looper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.email.confirm.impl.AnalyticsLoggerHolder
import viewmodel.RuntimeViewModel

/** The auth screens' view models as the factory builds them: first state from the mapper, one action through F_2's reducer. */
@RunWith(RobolectricTestRunner::class)
class AuthViewModelFactoryTest {
    /**
     * A logger that discards every event, shared by all cases.
     */
    private val logger = AnalyticsLogger {}

    /** An interactor whose every call fails: these actions need none. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unused: ${m.name}") } as T

    /**
     * The fields are typed Any? so one list can hold every screen's states and actions, and each
     * assertion relies on the equals of those types.
     */
    private class Case(val id: Int, val dependency: Any?, val extra: Any?, val first: Any?, val action: Any?, val next: Any?)

    @Test
    fun eachAuthReducerScreenShowsItsFirstStateAndReducesAnAction() {
        val russia = CountryCallingCode("RU", "+7", "Russia")
        /**
         * A FeatureFailure built from a plain string, carried through the loading case from action
         * to state.
         */
        val failure = FeatureFailure("down")
        val cases = listOf(
            Case(1, unused<ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl>(), AnalyticsLoggerHolder(logger, 0),
                ru.evtatia.sdk.auth.email.confirm.EmailConfirmState("", 0, false, false),
                ru.evtatia.sdk.auth.email.confirm.CodeIncomplete("12", 6), ru.evtatia.sdk.auth.email.confirm.EmailConfirmState("12", 6, false, false)),
            Case(2, unused<services.ServiceHolder>(), analytics.AnalyticsHolder(logger),
                ru.evtatia.sdk.auth.email.enter.EmailEnterData("", false),
                ru.evtatia.sdk.auth.email.enter.e_2("me@example.com", true), ru.evtatia.sdk.auth.email.enter.EmailEnterData("me@example.com", true)),
            Case(3, unused<ru.evtatia.sdk.auth.finishing.success.impl.i_2>(), AcceptTermsAnalytics(logger, 0),
                ru.evtatia.sdk.auth.finishing.success.FinishingSuccessState,
                ru.evtatia.sdk.auth.finishing.success.e_2("app"), ru.evtatia.sdk.auth.finishing.success.n_2("app")),
            Case(4, unused<ru.evtatia.sdk.auth.loading.impl.LoadingDependency>(), ru.evtatia.sdk.auth.Config(),
                ru.evtatia.sdk.auth.loading.b_2, ru.evtatia.sdk.auth.loading.k_2(failure), ru.evtatia.sdk.auth.loading.a_2(failure)),
            Case(7, unused<ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl>(), tracking.AnalyticsContext(logger, null),
                ru.evtatia.sdk.auth.password.create.z_2(),
                ru.evtatia.sdk.auth.password.create.j_2("secret"), ru.evtatia.sdk.auth.password.create.z_2(b = "secret", g = true, h = true)),
            Case(8, unused<routing.RouteHost>(), ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterAnalytics(logger, 0),
                ru.evtatia.sdk.auth.password.enter.PasswordEnterContent(),
                ru.evtatia.sdk.auth.password.enter.d_2("pw"), ru.evtatia.sdk.auth.password.enter.PasswordEnterContent("pw")),
            Case(10, unused<ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl>(), app.ui.HostAdapter(logger),
                ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmState(),
                ru.evtatia.sdk.auth.phone.confirm.b_2("12"), ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmState("12")),
            Case(11, unused<ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl>(), AnalyticsLoggerHolder(logger, 0),
                ru.evtatia.sdk.auth.phone.enter.PhoneEnterDefault,
                ru.evtatia.sdk.auth.phone.enter.s_2(russia), ru.evtatia.sdk.auth.phone.enter.PhoneEnterPhoneInput(russia)),
        )
        for (case in cases) {
            // Every case asks for the same RuntimeViewModel class, so the screen is chosen by the
            // id and the two arguments alone.
            val vm = AuthViewModelFactory(case.id, case.dependency, case.extra).create(RuntimeViewModel::class.java)
            shadowOf(Looper.getMainLooper()).idle()
            // The message starts with the view model's name, so a failure points at the screen
            // whose case broke.
            assertEquals("${vm.name} first", case.first, vm.state.value)
            vm.dispatch(case.action)
            // The looper is idled again so the work queued by dispatch runs before the next state
            // is compared.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("${vm.name} next", case.next, vm.state.value)
        }
    }
}
