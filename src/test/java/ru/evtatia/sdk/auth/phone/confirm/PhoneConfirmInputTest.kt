/*
 * Checks which typed SMS codes the phone-confirm view model, built by AuthViewModelFactory, sends
 * to be checked. A dynamic Proxy over EmailConfirmInteractorImpl answers only the clock and
 * confirmPhoneCode. For confirmPhoneCode it records each code and returns a failure, and any other
 * call throws. Each typed code is dispatched as ConfirmPhoneInput, and the main looper is idled so
 * the resulting work runs before the state is read.
 */
package ru.evtatia.sdk.auth.phone.confirm

import android.os.Looper
import java.lang.reflect.Proxy
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl
import ru.evtatia.sdk.auth.email.confirm.impl.TimeProvider
import viewmodel.RuntimeViewModel

/** The typed SMS code, as the phone-confirm screen built by the factory takes it. */
@RunWith(RobolectricTestRunner::class)
class PhoneConfirmInputTest {
    /**
     * A fixed clock, so expiry comparisons against now are exact.
     */
    private val now = OffsetDateTime.parse("2025-01-01T10:00:00Z")
    /**
     * Codes passed to confirmPhoneCode, in call order.
     */
    private val checked = ArrayList<String>()

    /** Answers the clock and the code check; any other call fails. */
    private val interactor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EmailConfirmInteractorImpl::class.java)) { _, m, args ->
        when (m.name) {
            "getTimeProvider" -> TimeProvider { now }
            "confirmPhoneCode" -> d_2(ru.evtatia.sdk.auth.api.model.FeatureFailure("wrong")).also { checked += args[0] as String }
            else -> error("unused: ${m.name}")
        }
    } as EmailConfirmInteractorImpl

    /**
     * Builds a new view model for every typing, so no state carries over between the cases below.
     */
    private fun type(code: String, expireAt: OffsetDateTime): RuntimeViewModel {
        val vm = AuthViewModelFactory(10, interactor, null).create(RuntimeViewModel::class.java)
        vm.dispatch(ConfirmPhoneInput(code, 4, ProcessType.LOGIN, "p1", expireAt))
        // Runs the work posted to the main looper; without it, state and checked could be read
        // before the input is handled.
        shadowOf(Looper.getMainLooper()).idle()
        return vm
    }

    @Test
    fun onlyACompleteCodeInTimeIsChecked() {
        // Two characters against a length of 4, with a minute left: the state keeps "12" and
        // nothing is checked.
        assertEquals(PhoneConfirmState("12"), type("12", now.plusMinutes(1)).state.value)
        // A full code whose expiry equals now resets the state and is not checked, so an expiry at
        // exactly now already counts as expired.
        assertEquals(PhoneConfirmState(), type("1234", now).state.value)
        assertEquals(emptyList<String>(), checked)
        // Four characters with a minute left: checked exactly once.
        type("1234", now.plusMinutes(1))
        assertEquals(listOf("1234"), checked)
    }
}
