/*
 * Drives AlfaPayConfirmReducer through confirmationViewModel, whose effects run at once. After
 * each dispatch it checks three things: current, state.value and the one-shot effects drained with
 * sent(). The two values can differ: current follows every step, while state.value stays put for
 * some of them. Because sent() drains the effects, each check sees only what the latest dispatches
 * produced.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.alfapay

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evtatia.sdk.kassa.payments.confirmation.ConfirmationEffect
import ru.evtatia.sdk.kassa.payments.confirmation.PaymentStatus
import ru.evtatia.sdk.kassa.payments.confirmation.confirmationViewModel
import ru.evtatia.sdk.kassa.payments.confirmation.sent

class AlfaPayConfirmReducerTest {
    private val link = "alfa://pay/42"
    /**
     * A fresh view model starting from a_2.a, with the reducer built from the scope and its
     * effectHandler.
     */
    private fun viewModel() = confirmationViewModel(a_2.a) { AlfaPayConfirmReducer(it, it.effectHandler) }

    @Test
    fun `the link opens the bank's app, and the browser when the app cannot`() {
        val vm = viewModel()
        vm.dispatch(A_2(link))
        // current moves to K_2 of the same link, while state.value is left untouched.
        assertEquals(K_2(link), vm.current)
        assertEquals(null, vm.state.value) // the screen does not change while the app is open
        assertEquals(listOf(ConfirmationEffect.Open(link)), vm.sent())
        // After B_2, the state returns to a_2.a and the browser effect carries the link from the
        // earlier A_2, so the reducer keeps that link.
        vm.dispatch(B_2)
        assertEquals(a_2.a, vm.state.value)
        assertEquals(listOf(ConfirmationEffect.OpenInBrowser(link)), vm.sent())
    }

    @Test
    fun `a status ends the confirmation by whether it was paid, from idle and from the bank's app`() {
        // Two statuses count as paid, two as not paid, and PENDING keeps its own effect.
        val expected = mapOf(
            PaymentStatus.SUCCEEDED to ConfirmationEffect.Paid,
            PaymentStatus.WAITING_FOR_CAPTURE to ConfirmationEffect.Paid,
            PaymentStatus.CANCELED to ConfirmationEffect.NotPaid,
            PaymentStatus.FAILED to ConfirmationEffect.NotPaid,
            PaymentStatus.PENDING to ConfirmationEffect.Pending,
        )
        // Five statuses, each run twice (from the start and after A_2): ten fresh view models.
        for ((status, effect) in expected) for (inApp in listOf(false, true)) {
            val vm = viewModel()
            // Drains the Open effect so the next check sees only the status's effect.
            if (inApp) vm.dispatch(A_2(link)).also { vm.sent() }
            vm.dispatch(C_2(status))
            // Either way, current ends at a_2.a.
            assertEquals("$status", a_2.a, vm.current)
            assertEquals("$status", listOf(effect), vm.sent())
        }
    }

    @Test
    fun `leaving closes the screen from idle and from the bank's app`() {
        val vm = viewModel()
        vm.dispatch(y_2)
        assertEquals(listOf(ConfirmationEffect.Close), vm.sent())
        vm.dispatch(A_2(link)).also { vm.sent() }
        vm.dispatch(y_2)
        // y_2 emits Close from both starting points, but after A_2 current stays K_2 of the link.
        assertEquals(K_2(link), vm.current)
        assertEquals(listOf(ConfirmationEffect.Close), vm.sent())
    }

    @Test
    fun `a failure shows until retried and ignores statuses and leaving`() {
        val vm = viewModel()
        val failure = IllegalStateException("no link")
        vm.dispatch(z_2(failure))
        // The failure state holds the same exception object.
        assertEquals(L_2(failure), vm.state.value)
        vm.dispatch(C_2(PaymentStatus.SUCCEEDED))
        vm.dispatch(y_2)
        assertEquals(L_2(failure), vm.current)
        // While failing, a status and y_2 change nothing and emit nothing.
        assertEquals(emptyList<Any?>(), vm.sent())
        vm.dispatch(D_2)
        assertEquals(a_2.a, vm.state.value)
        // D_2 goes back to a_2.a and asks for Restart.
        assertEquals(listOf(ConfirmationEffect.Restart), vm.sent())
    }
}
