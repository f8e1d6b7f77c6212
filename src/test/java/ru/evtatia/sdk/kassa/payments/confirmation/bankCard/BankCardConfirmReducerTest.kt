/*
 * Drives BankCardConfirmReducer through confirmationViewModel and checks the state and the effects
 * drained by sent() after each dispatch. Starting the reducer opens the given page, leaving closes
 * it, and each payment status maps to a paid, not-paid or pending effect.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.bankCard

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evtatia.sdk.kassa.payments.confirmation.ConfirmationEffect
import ru.evtatia.sdk.kassa.payments.confirmation.PaymentStatus
import ru.evtatia.sdk.kassa.payments.confirmation.confirmationViewModel
import ru.evtatia.sdk.kassa.payments.confirmation.sent

class BankCardConfirmReducerTest {
    /**
     * Each test starts from h_2.a.
     */
    private fun viewModel() = confirmationViewModel(h_2.a) { BankCardConfirmReducer(it, it.effectHandler) }

    @Test
    fun `start shows the screen and opens the 3DS page, and leaving closes it`() {
        val vm = viewModel()
        vm.dispatch(b_2("https://3ds.example/acs"))
        // b_2 leaves the state at h_2.a and emits a single Open with the same URL.
        assertEquals(h_2.a, vm.state.value)
        assertEquals(listOf(ConfirmationEffect.Open("https://3ds.example/acs")), vm.sent())
        vm.dispatch(a_2)
        assertEquals(listOf(ConfirmationEffect.Close), vm.sent())
    }

    @Test
    fun `a status ends the confirmation by whether it was paid`() {
        val expected = mapOf(
            PaymentStatus.SUCCEEDED to ConfirmationEffect.Paid,
            PaymentStatus.WAITING_FOR_CAPTURE to ConfirmationEffect.Paid,
            PaymentStatus.CANCELED to ConfirmationEffect.NotPaid,
            PaymentStatus.FAILED to ConfirmationEffect.NotPaid,
            PaymentStatus.PENDING to ConfirmationEffect.Pending,
        )
        // One view model serves all five statuses, so an ending status does not stop the next from
        // emitting; sent() drains between checks so each one sees a single effect.
        val vm = viewModel()
        for ((status, effect) in expected) {
            vm.dispatch(c_2(status))
            assertEquals("$status", listOf(effect), vm.sent())
        }
    }
}
