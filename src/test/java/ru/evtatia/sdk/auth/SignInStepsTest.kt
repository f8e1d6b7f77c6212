/*
 * Exercises each auth screen's server step on its own. A RuntimeViewModel is built around
 * AuthReducer with a given first state, interactor and mode, then actions are dispatched and the
 * resulting state or effect is awaited. One ProcessSteps, bound to a single SignInServer account,
 * prepares the process each screen expects through login and loginAtPhone. The tests then read
 * what the server recorded through stepOf and sentCode. Two tests skip the view model: one checks
 * how ProcessSteps retries a busy server, and the other calls EnrollmentRepository's acceptTerms
 * directly.
 */
package ru.evtatia.sdk.auth

import app.flow.AuthReducer
import kotlinx.coroutines.runBlocking
import mvi.Transition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.api.ApiConfig
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessSteps
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentRepository
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsSuccessResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.login.model.LoginProcessSuccess
import ru.evtatia.sdk.auth.api.model.ErrorInvalidCode
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidValue
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.ErrorUnknown
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.two_fa.awaitEffect
import ru.evtatia.sdk.two_fa.awaitState
import server.SignInServer
import viewmodel.RuntimeViewModel

/** The auth screens' server steps, each screen built as F_2 builds it and run against the sign-in server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInStepsTest {
    private val server = SignInServer()
    private val token = server.addAccount("me@example.com", "Secret123", "+79001234567")
    /**
     * Every process this ProcessSteps creates belongs to the same account token and the "client"
     * origin.
     */
    private val steps = ProcessSteps(ApiConfig(server.url, token), "client")

    @After
    fun stop() = server.close()

    /** A view model running [mode]'s reducer (the loading screen's without one) from [initial]. */
    private fun screen(initial: Any?, dependency: Any?, mode: Int?) = RuntimeViewModel(
        "test",
        { Transition<Any?, Any?>(emptyList(), initial) },
        {
            // A null mode picks the AuthReducer constructor without the trailing argument, and any
            // number is passed through unchanged.
            if (mode == null) AuthReducer(it.stateRunner, it.actionRunner, it.effectHandler, dependency, null)
            else AuthReducer(it.stateRunner, it.actionRunner, it.effectHandler, dependency, null, mode)
        },
    )

    /**
     * Dispatches the actions in argument order and returns the same view model, so building a
     * screen and sending to it can be chained.
     */
    private fun RuntimeViewModel.send(vararg actions: Any?) = apply { actions.forEach(::dispatch) }

    /**
     * runBlocking makes the suspending call synchronous, and getOrThrow turns a failed Result into
     * a test failure at this point rather than later.
     */
    private fun login(): Process = runBlocking { steps.create(ProcessType.LOGIN).getOrThrow() }

    /**
     * The right password moves a fresh login on to phone confirmation, so the returned process
     * waits for the SMS code.
     */
    private fun loginAtPhone(): Process = runBlocking { steps.enterPassword(login(), "Secret123").getOrThrow() }

    @Test
    fun emailEnterSendsTheEmailAndShowsARefusedOneAsAFailure() {
        val process = runBlocking { steps.create(ProcessType.REGISTRATION).getOrThrow() }
        // The email screen needs a registration process, so one is created first, unlike the
        // login-based tests.
        val vm = screen(ru.evtatia.sdk.auth.email.enter.EmailEnterData("", false), ru.evtatia.sdk.auth.email.enter.impl.EmailEnterInteractor(steps, process), 5)
        // submit first sets the email and waits until the state holds it, so the submit action
        // acts on that email and not an older one; it then returns the first effect the submit
        // produces.
        fun submit(email: String): Any? {
            vm.send(ru.evtatia.sdk.auth.email.enter.a_2(email))
            vm.awaitState<ru.evtatia.sdk.auth.email.enter.EmailEnterData> { it.email == email }
            return vm.send(ru.evtatia.sdk.auth.email.enter.j_2(ProcessType.REGISTRATION)).awaitEffect()
        }
        // The server refuses a value with no at sign as an invalid email, and the screen reports
        // that as a failure effect instead of navigating.
        assertEquals(ru.evtatia.sdk.auth.email.enter.EmailEnterFailureState(FeatureFailure(ErrorInvalidValue("email"))), submit("no address"))
        val next = (submit("new@example.com") as ru.evtatia.sdk.auth.email.enter.EmailEnterNavigationState).nextStep as RegistrationProcess
        // The returned process and the server's own record must both have moved to email
        // confirmation for the same process id.
        assertEquals(process.processId to "CONFIRM_EMAIL", next.processId to next.step)
        assertEquals("CONFIRM_EMAIL", server.stepOf(process.processId))
    }

    @Test
    fun passwordEnterKeepsAWrongPasswordsFailureAndGoesOnWithTheRightOne() {
        val process = login()
        val vm = screen(ru.evtatia.sdk.auth.password.enter.PasswordEnterContent(null, 3), ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterInteractor(
            ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterEffectHandler(steps.login, device.spay.E5_2(), time.ServerTimeRepository(),
                ru.evtatia.sdk.auth.api.Origin("client"), ru.evtatia.sdk.yooprofiler.YooProfiler()), process), 10)
            .send(ru.evtatia.sdk.auth.password.enter.d_2("wrong"), ru.evtatia.sdk.auth.password.enter.m_2("wrong"))
        // After the wrong password the screen keeps a FeatureFailure with ErrorInvalidPassword(2)
        // in its state, and the test waits for that state before it retries.
        vm.awaitState<ru.evtatia.sdk.auth.password.enter.PasswordEnterContent> { it.failure == FeatureFailure(ErrorInvalidPassword(2)) }
        vm.send(ru.evtatia.sdk.auth.password.enter.m_2("Secret123"))
        // The right password produces an effect of type b_2, and its a property is taken as the
        // next process.
        val next = (vm.awaitEffect() as ru.evtatia.sdk.auth.password.enter.b_2).a
        // expireAt is copied from the result because the server sets it, so the comparison checks
        // the process id and the account's phone number.
        assertEquals(LoginProcessConfirmPhone(process.processId, "+79001234567", (next as LoginProcessConfirmPhone).expireAt), next)
    }

    @Test
    fun phoneConfirmChecksTheSmsCode() {
        val process = loginAtPhone()
        val code = server.sentCode(process.processId)
        // Picks a code that always differs from the one the server sent; for example, if the real
        // code is 0000, the test uses 1111.
        val wrong = if (code == "0000") "1111" else "0000"
        val vm = screen(ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmState(null, false, null, 15),
            ru.evtatia.sdk.auth.email.confirm.impl.StepInteractor(steps, process), 11)
            .send(ru.evtatia.sdk.auth.phone.confirm.c_2(wrong))
        // A wrong code does not end the screen: the test waits until the state's c equals a
        // FeatureFailure with ErrorInvalidCode(2).
        vm.awaitState<ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmState> { it.c == FeatureFailure(ErrorInvalidCode(2)) }
        vm.send(ru.evtatia.sdk.auth.phone.confirm.c_2(code))
        // The right code ends the login, and the effect carries LoginProcessSuccess for the same
        // process id.
        assertEquals(ru.evtatia.sdk.auth.phone.confirm.e_2(LoginProcessSuccess(process.processId)), vm.awaitEffect())
    }

    @Test
    fun loadingCreatesAndStartsTheProcess() {
        // No process is prepared here because the loading interactor gets only a process type; the
        // null mode selects the reducer constructor without a mode.
        val vm = screen(ru.evtatia.sdk.auth.loading.b_2, ru.evtatia.sdk.auth.loading.impl.LoadingInteractor(steps, ProcessType.LOGIN), null)
            .send(ru.evtatia.sdk.auth.loading.p_2)
        val started = vm.awaitEffect() as ru.evtatia.sdk.auth.loading.LoginProcessState
        assertTrue(started.loginProcess is LoginProcessEnterPassword)
        // Besides the effect, the server must have recorded the new process at the password step.
        assertEquals("ENTER_PASSWORD", server.stepOf((started.loginProcess as Process).processId))
    }

    @Test
    fun finishingSuccessFinishesTheProcessWithAnAccessToken() {
        // Password and SMS code are both passed before the screen sees the process, so only the
        // finishing call is left.
        val process = loginAtPhone().let { runBlocking { steps.confirmPhone(it, server.sentCode(it.processId)).getOrThrow() } }
        val vm = screen(ru.evtatia.sdk.auth.finishing.success.FinishingSuccessState,
            ru.evtatia.sdk.auth.finishing.success.impl.AuthFinishingSuccessInteractor(steps, process), 6)
            .send(ru.evtatia.sdk.auth.finishing.success.d_2)
        val done = vm.awaitEffect() as ru.evtatia.sdk.auth.finishing.success.h_2
        // done.b is used below as the token of a new ApiConfig, which is how the test shows it
        // belongs to the account.
        assertEquals(ProcessType.LOGIN, done.a)
        // The token is the account's: it opens a new process for it.
        val again = ProcessSteps(ApiConfig(server.url, done.b as String), "client")
        assertTrue(runBlocking { again.create(ProcessType.LOGIN).getOrThrow() } is LoginProcessEnterPassword)
        // The process is over.
        assertEquals(FeatureFailure(ErrorUnknown("ProcessNotFound")), runBlocking { steps.finish(process).exceptionOrNull() })
    }

    @Test
    fun aStepStillProcessingIsAskedAgainAfterItsRetryAfterFiveCallsAtMost() {
        val process = login()
        // The server is made busy with 300 before a wrong password is sent; the elapsed-time check
        // below shows the call took at least that long before failing as usual.
        server.busy(300)
        val started = System.nanoTime()
        assertTrue(runBlocking { steps.enterPassword(process, "Wrong") }.exceptionOrNull() is FeatureFailure)
        // Dividing the nanoTime difference by 1,000,000 gives milliseconds; for example, a wait of
        // 312,000,000 ns gives 312, which passes.
        assertTrue((System.nanoTime() - started) / 1_000_000 >= 300)
        // Five busy answers in a row use up the calls: the result is ErrorProcessingRequest(0),
        // and the step stays at password entry, so the password was never applied.
        server.busy(0, times = 5)
        assertEquals(FeatureFailure(ErrorProcessingRequest(0)), runBlocking { steps.enterPassword(process, "Secret123") }.exceptionOrNull())
        assertEquals("ENTER_PASSWORD", server.stepOf(process.processId))
        // With four busy answers the fifth call gets through, so the same password now moves the
        // login to phone confirmation.
        server.busy(0, times = 4)
        assertTrue(runBlocking { steps.enterPassword(process, "Secret123") }.getOrThrow() is LoginProcessConfirmPhone)
    }

    @Test
    fun acceptTermsAnswersTheEnrolledProcessOrTheRefusal() {
        val process = runBlocking { steps.create(ProcessType.ENROLLMENT).getOrThrow() }
        // The repository is used through the AcceptTermsSource type, so the calls below go through
        // that interface's acceptTerms.
        val source: repository.AcceptTermsSource = EnrollmentRepository(ApiConfig(server.url, token))
        val accepted = runBlocking { source.acceptTerms(process.processId) }.getOrThrow() as EnrollmentAcceptTermsSuccessResponse
        assertEquals("SUCCESS", accepted.process.step)
        // A second accept on an enrolled process is an answer, not a failure: getOrThrow succeeds
        // with an error response carrying WrongStep.
        val again = runBlocking { source.acceptTerms(process.processId) }.getOrThrow()
        assertEquals(EnrollmentAcceptTermsErrorResponse(ErrorUnknown("WrongStep")), again)
        // Port 1 on the loopback address is expected to refuse the connection, and that surfaces
        // as a TechnicalFailure rather than a FeatureFailure.
        assertTrue(runBlocking { EnrollmentRepository(ApiConfig("http://127.0.0.1:1/")).acceptTerms("x") }.exceptionOrNull() is TechnicalFailure)
    }
}
