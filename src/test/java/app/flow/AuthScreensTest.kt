/*
 * Tests each auth screen's reducer by building AuthReducer and running it inside a
 * RuntimeViewModel under Robolectric. A test seeds the initial state and passes a fake dependency,
 * an analytics argument and a mode number. It then dispatches actions through send, which idles
 * the main looper after each one, so every effect posted to the main-thread dispatcher, and any
 * action it returns, has run before the next assertion. Assertions read the published state, drain
 * the one-shot effects with shown, and check the calls each fake recorded and the analytics events
 * collected in events.
 */
package app.flow

import android.os.Looper
import java.time.OffsetDateTime
import mvi.Transition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.analytics.LoginSuccess
import ru.evtatia.sdk.auth.analytics.ProfileRecoveryPasswordSuccess
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordSuccessSetPassword
import ru.evtatia.sdk.auth.analytics.RegistrationEnterEmail
import ru.evtatia.sdk.auth.analytics.SocialAccountsSberIDLoginSuccess
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountSuccessResult
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.email.confirm.ConfirmCode
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEvent
import ru.evtatia.sdk.auth.email.confirm.RestartProcess
import ru.evtatia.sdk.auth.email.confirm.SubmitCode
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl
import ru.evtatia.sdk.auth.email.confirm.impl.TimeProvider
import viewmodel.RuntimeViewModel

/** Each auth screen's state machine, built as the view-model factory builds it and run by the runtime. */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    /**
     * A minimal Process whose data-class equality covers id and type, so an expected navigation
     * effect compares equal to the one the reducer emits.
     */
    private data class P(override val processId: String, override val processType: ProcessType) : Process

    /**
     * Every logged analytics event is appended here in order; tests compare the whole list, so an
     * extra or missing event fails them.
     */
    private val events = ArrayList<AnalyticsEvent>()
    private val logger = AnalyticsLogger { events += it }
    /**
     * A fixed instant that the interactor's TimeProvider returns, so the expiry comparisons in the
     * email-confirm test do not depend on the clock.
     */
    private val now = OffsetDateTime.parse("2025-01-01T10:00:00Z")

    /** The screens' interactor with every call refused; a test gives the calls its screen makes. */
    private open inner class Interactor : EmailConfirmInteractorImpl {
        // Fakes record each call they serve here as a string; assertions compare the full list, so
        // the number and order of calls both count.
        val calls = ArrayList<String>()
        override val timeProvider = TimeProvider { now }
        // error throws IllegalStateException, so a reducer that makes a call the test did not
        // override fails instead of getting a default answer.
        override suspend fun confirmCode(action: ConfirmCode): EmailConfirmEvent = error("unused")
        override suspend fun restartProcess(action: RestartProcess): EmailConfirmEvent = error("unused")
        override suspend fun checkPassword(password: String): ru.evtatia.sdk.auth.password.create.r = error("unused")
        override suspend fun checkPasswords(password: String?, repeat: String?): ru.evtatia.sdk.auth.password.create.r = error("unused")
        override suspend fun setPassword(password: String?): ru.evtatia.sdk.auth.password.create.r = error("unused")
        override suspend fun confirmPhoneCode(code: String): ru.evtatia.sdk.auth.phone.confirm.n_2 = error("unused")
        override suspend fun requestPhoneCode(): ru.evtatia.sdk.auth.phone.confirm.n_2 = error("unused")
        override suspend fun startPhoneEnter(processType: ProcessType): ru.evtatia.sdk.auth.phone.enter.w_2 = error("unused")
        override suspend fun requestSms(processType: ProcessType): ru.evtatia.sdk.auth.phone.enter.w_2 = error("unused")
        override suspend fun setPhone(country: CountryCallingCode, phone: String): ru.evtatia.sdk.auth.phone.enter.w_2 = error("unused")
    }

    /** A view model running [mode]'s reducer from [initial], with the arguments the factory passes. */
    private fun screen(initial: Any?, dependency: Any?, analytics: Any?, mode: Int?) = RuntimeViewModel(
        "test",
        { Transition<Any?, Any?>(emptyList(), initial) },
        {
            // With a null mode, the constructor without a mode argument is used, as the loading
            // test does. Because the initial transition carries no effects, nothing runs before
            // the first dispatch.
            if (mode == null) AuthReducer(it.stateRunner, it.actionRunner, it.effectHandler, dependency, analytics)
            else AuthReducer(it.stateRunner, it.actionRunner, it.effectHandler, dependency, analytics, mode)
        },
    )

    /**
     * RuntimeViewModel's default dispatcher posts to the main Looper, so without idle() the
     * effects of an action, and any action they return, would still be queued when the test
     * asserts. Returning the view model lets send chain after screen.
     */
    private fun RuntimeViewModel.send(vararg actions: Any?): RuntimeViewModel {
        for (action in actions) {
            dispatch(action)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return this
    }

    /**
     * tryReceive never suspends and yields null once the channel is empty, which ends the
     * sequence. Each call therefore returns only the effects not yet taken, and a call right after
     * another returns an empty list.
     */
    private fun RuntimeViewModel.shown(): List<Any?> = generateSequence { effects.tryReceive().getOrNull() }.toList()

    @Test
    fun emailEnterChecksTheEmailAndSendsIt() {
        val process = P("p1", ProcessType.REGISTRATION)
        val service = object : services.ServiceHolder {
            var sent: String? = null
            override suspend fun setEmail(processType: ProcessType, email: String) = ru.evtatia.sdk.auth.email.enter.l(process).also { sent = email }
            override suspend fun proceed(processType: ProcessType) = error("unused")
            override suspend fun restartProcess() = error("unused")
        }
        // Mode 5 takes the ServiceHolder fake and an AnalyticsHolder wrapping the logger; h_2 and
        // then a_2 are reduced before the first assertion.
        val vm = screen(ru.evtatia.sdk.auth.email.enter.EmailEnterData("", false), service, analytics.AnalyticsHolder(logger), 5)
            .send(ru.evtatia.sdk.auth.email.enter.h_2(ProcessType.REGISTRATION), ru.evtatia.sdk.auth.email.enter.a_2("me@example.com"))
        assertEquals(ru.evtatia.sdk.auth.email.enter.EmailEnterData("me@example.com", true), vm.state.value)
        // j_2 reaches setEmail; its l answer becomes a single EmailEnterNavigationState effect
        // with the same process, and the state stays unchanged.
        vm.send(ru.evtatia.sdk.auth.email.enter.j_2(ProcessType.REGISTRATION))
        assertEquals("me@example.com", service.sent)
        assertEquals(ru.evtatia.sdk.auth.email.enter.EmailEnterData("me@example.com", true), vm.state.value)
        assertEquals(listOf(ru.evtatia.sdk.auth.email.enter.EmailEnterNavigationState(process)), vm.shown())
        // Exactly one event is logged during the whole run, even though several actions were
        // reduced.
        assertEquals(listOf(RegistrationEnterEmail), events)
        // Text that is not an address keeps the text and turns the second field to false.
        vm.send(ru.evtatia.sdk.auth.email.enter.a_2("not an email"))
        assertEquals(ru.evtatia.sdk.auth.email.enter.EmailEnterData("not an email", false), vm.state.value)
    }

    @Test
    fun emailConfirmChecksACompleteCodeAndGoesOnUnlessTheProcessExpired() {
        val interactor = object : Interactor() {
            var expireAt = now.plusMinutes(5)
            override suspend fun confirmCode(action: ConfirmCode) =
                SubmitCode(ProcessType.REGISTRATION, "p1", expireAt).also { calls += "confirm ${action.code}" }
            override suspend fun restartProcess(action: RestartProcess) =
                ru.evtatia.sdk.auth.email.confirm.HandleFailure(FeatureFailure("restarted")).also { calls += "restart" }
        }
        // Mode 4 with a code length of 4: the three-digit CodeChanged only updates the state,
        // which is why calls is still empty except for the later four-digit code.
        val vm = screen(ru.evtatia.sdk.auth.email.confirm.EmailConfirmState(null, 0, 11, true), interactor, null, 4)
            .send(ru.evtatia.sdk.auth.email.confirm.CodeChanged("123", 4))
        assertEquals(ru.evtatia.sdk.auth.email.confirm.EmailConfirmState("123", 4), vm.state.value)
        vm.send(ru.evtatia.sdk.auth.email.confirm.CodeChanged("1234", 4))
        assertEquals(listOf("confirm 1234"), interactor.calls)
        assertEquals(ru.evtatia.sdk.auth.email.confirm.EmailConfirmState("1234", 4), vm.state.value)
        // The SubmitCode from confirmCode expires five minutes after now, so the screen emits
        // ShowNextStep for process p1.
        val next = vm.shown().single() as ru.evtatia.sdk.auth.email.confirm.ShowNextStep
        assertEquals("p1", next.process.processId)

        // With the expiry equal to now, the same four-digit path calls restartProcess after
        // confirmCode, and its HandleFailure comes out as a ShowFailure effect carrying the same
        // failure.
        interactor.expireAt = now
        vm.send(ru.evtatia.sdk.auth.email.confirm.CodeChanged("4321", 4))
        assertEquals(listOf("confirm 1234", "confirm 4321", "restart"), interactor.calls)
        assertEquals(listOf(ru.evtatia.sdk.auth.email.confirm.ShowFailure(FeatureFailure("restarted"))), vm.shown())
    }

    @Test
    fun passwordEnterKeepsTheFailureOfAWrongPassword() {
        val failure = FeatureFailure("wrong")
        val host = object : routing.RouteHost {
            override suspend fun start() = error("unused")
            override suspend fun enterPassword(password: String?) = ru.evtatia.sdk.auth.password.enter.e_2(failure)
            override suspend fun recoverPassword() = error("unused")
        }
        // Mode 10 with a RouteHost whose enterPassword always answers e_2 with failure; d_2 and
        // m_2 carry the same text.
        val vm = screen(ru.evtatia.sdk.auth.password.enter.PasswordEnterContent(null, 3), host, null, 10)
            .send(ru.evtatia.sdk.auth.password.enter.d_2("secret"), ru.evtatia.sdk.auth.password.enter.m_2("secret"))
        // The failure is kept in the state next to the typed text.
        assertEquals(ru.evtatia.sdk.auth.password.enter.PasswordEnterContent("secret", failure), vm.state.value)
        // A d_2 with new text clears the failure, leaving null in its place.
        vm.send(ru.evtatia.sdk.auth.password.enter.d_2("secret2"))
        assertEquals(ru.evtatia.sdk.auth.password.enter.PasswordEnterContent("secret2", null), vm.state.value)
    }

    @Test
    fun passwordCreateChecksThePasswordAndSetsIt() {
        val process = P("p1", ProcessType.PASSWORD_RECOVERY)
        val interactor = object : Interactor() {
            override suspend fun checkPassword(password: String) = ru.evtatia.sdk.auth.password.create.o_2(true, true, false)
            override suspend fun setPassword(password: String?) = ru.evtatia.sdk.auth.password.create.n_2(process).also { calls += "set $password" }
        }
        // The router here is a b_2; the next test passes a plain object instead and gets a
        // different analytics event for the same result.
        val context = tracking.AnalyticsContext(logger, ru.evtatia.sdk.auth.router.auth.b_2())
        val vm = screen(ru.evtatia.sdk.auth.password.create.PasswordCreateContent(null, 255, null, false), interactor, context, 9)
            .send(ru.evtatia.sdk.auth.password.create.e_2(true), ru.evtatia.sdk.auth.password.create.d_2("Secret1"))
        assertEquals(ru.evtatia.sdk.auth.password.create.z_2("Secret1", null, true, true, false, true, true, true), vm.state.value)
        // p_2 sends the typed text to setPassword, and the n_2 answer becomes the only effect as
        // well as the source of exactly one event.
        vm.send(ru.evtatia.sdk.auth.password.create.p_2)
        assertEquals(listOf("set Secret1"), interactor.calls)
        assertEquals(ru.evtatia.sdk.auth.password.create.z_2("Secret1", null, f = true), vm.state.value)
        assertEquals(listOf(ru.evtatia.sdk.auth.password.create.n_2(process)), vm.shown())
        assertEquals(listOf(RecoveryPasswordSuccessSetPassword), events)
    }

    @Test
    fun passwordRecoveryFromAnotherRouterLogsTheProfileEvent() {
        // The reducer is called directly with no runtime, runners or dependency, reducing n_2 from
        // an A_2 state; with a router that is not a b_2, the event logged is
        // ProfileRecoveryPasswordSuccess.
        val reducer = AuthReducer(null, null, mvi.EffectHandler(), null, tracking.AnalyticsContext(logger, Any()), 9)
        reducer(ru.evtatia.sdk.auth.password.create.A_2("a", "a", false), ru.evtatia.sdk.auth.password.create.n_2(P("p", ProcessType.PASSWORD_RECOVERY)))
        assertEquals(listOf(ProfileRecoveryPasswordSuccess), events)
    }

    @Test
    fun phoneEnterKeepsCountryAndPhoneApartAndSendsThePhone() {
        // Both countries share the calling code +7, so only a reducer that keeps the chosen
        // country itself, not just its code, sends KZ later.
        val russia = CountryCallingCode("RU", "+7", "Russia")
        val kz = CountryCallingCode("KZ", "+7", "Kazakhstan")
        val interactor = object : Interactor() {
            override suspend fun setPhone(country: CountryCallingCode, phone: String) =
                ru.evtatia.sdk.auth.phone.enter.m_2("sent").also { calls += "${country.countryCode} $phone" }
        }
        val vm = screen(ru.evtatia.sdk.auth.phone.enter.PhoneEnterDefault, interactor, null, 12)
            .send(ru.evtatia.sdk.auth.phone.enter.t(russia, "9001234567"))
        assertEquals(ru.evtatia.sdk.auth.phone.enter.PhoneEnterPhoneInput(russia, "9001234567"), vm.state.value)
        // u_2 emits OpenCountries with the current country, then p_2 swaps the country and keeps
        // the typed number.
        vm.send(ru.evtatia.sdk.auth.phone.enter.u_2, ru.evtatia.sdk.auth.phone.enter.p_2(kz))
        assertEquals(ru.evtatia.sdk.auth.phone.enter.PhoneEnterPhoneInput(kz, "9001234567"), vm.state.value)
        assertEquals(listOf(ru.evtatia.sdk.auth.phone.enter.OpenCountries(russia)), vm.shown())
        // An r carrying only a number sends the kept country with the new number to setPhone, and
        // the m_2 answer is passed on unchanged as the effect.
        vm.send(ru.evtatia.sdk.auth.phone.enter.r(null, null, "9007654321"))
        assertEquals(listOf("KZ 9007654321"), interactor.calls)
        assertEquals(ru.evtatia.sdk.auth.phone.enter.PhoneEnterPhoneInput(kz, "9007654321"), vm.state.value)
        assertEquals(listOf(ru.evtatia.sdk.auth.phone.enter.m_2("sent")), vm.shown())
    }

    @Test
    fun phoneConfirmKeepsAWrongCodesFailureUntilACodeIsTyped() {
        val failure = FeatureFailure("wrong code")
        val interactor = object : Interactor() {
            override suspend fun confirmPhoneCode(code: String) = ru.evtatia.sdk.auth.phone.confirm.d_2(failure)
        }
        val vm = screen(ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmState(null, false, null, 15), interactor, null, 11)
            .send(ru.evtatia.sdk.auth.phone.confirm.c_2("1234"))
        // After a refused code, the input is emptied and the failure is kept.
        assertEquals(ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmState("", false, failure), vm.state.value)
        // An empty b_2 leaves the failure in place; only a non-empty one clears it.
        vm.send(ru.evtatia.sdk.auth.phone.confirm.b_2(""))
        assertEquals(ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmState("", false, failure), vm.state.value)
        vm.send(ru.evtatia.sdk.auth.phone.confirm.b_2("1"))
        assertEquals(ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmState("1", false, null), vm.state.value)
    }

    @Test
    fun loadingShowsAFailedStartAndCancelsFromIt() {
        val dependency = object : ru.evtatia.sdk.auth.loading.impl.LoadingDependency {
            override suspend fun start() = ru.evtatia.sdk.auth.loading.k_2("offline")
            override suspend fun handle(action: ru.evtatia.sdk.auth.loading.v_2) = error("unused")
        }
        // The screen runs without a mode; after p_2, the k_2 message of the failed start appears
        // in an a_2 state.
        val vm = screen(ru.evtatia.sdk.auth.loading.b_2, dependency, null, null)
            .send(ru.evtatia.sdk.auth.loading.p_2)
        assertEquals(ru.evtatia.sdk.auth.loading.a_2("offline"), vm.state.value)
        vm.send(ru.evtatia.sdk.auth.loading.l)
        assertEquals(listOf(ru.evtatia.sdk.auth.loading.CancelledState), vm.shown())
    }

    @Test
    fun finishingSuccessFinishesAndReportsTheSignIn() {
        // An h_2 for a login that bound a social provider; reducing it is expected to log two
        // events.
        val success = ru.evtatia.sdk.auth.finishing.success.h_2(ProcessType.LOGIN, null, null, BindSocialAccountSuccessResult(OauthServiceProvider.SBER))
        val interactor = object : ru.evtatia.sdk.auth.finishing.success.impl.i_2 {
            override suspend fun finish() = success
        }
        // Mode 6 with AcceptTermsAnalytics as the analytics argument; e_2 turns the state into n_2
        // carrying the same text.
        val vm = screen(ru.evtatia.sdk.auth.finishing.success.FinishingSuccessState, interactor,
            ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsAnalytics(logger, 0), 6)
            .send(ru.evtatia.sdk.auth.finishing.success.e_2("app"))
        assertEquals(ru.evtatia.sdk.auth.finishing.success.n_2("app"), vm.state.value)
        // d_2 calls finish: the state returns to FinishingSuccessState, the h_2 result is the only
        // effect, and the general login event is logged before the provider's own event.
        vm.send(ru.evtatia.sdk.auth.finishing.success.d_2)
        assertEquals(ru.evtatia.sdk.auth.finishing.success.FinishingSuccessState, vm.state.value)
        assertEquals(listOf(success), vm.shown())
        assertEquals(listOf(LoginSuccess, SocialAccountsSberIDLoginSuccess), events)
    }

    /**
     * Mode 8 matches no branch of AuthReducer's when, so building it and reducing once throws
     * NoWhenBranchMatchedException.
     */
    @Test(expected = NoWhenBranchMatchedException::class)
    fun aModeWithoutAScreenRefusesActions() {
        AuthReducer(null, null, mvi.EffectHandler(), null, null, 8)(null, null)
    }
}
