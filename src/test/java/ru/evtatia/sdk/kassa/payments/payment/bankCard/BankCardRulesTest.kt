/*
 * Tests the static checks in BankCardRules on number, expiry and CSC strings, then
 * BankCardViewModel's pay with invalid fields. The expiry check takes the current month as an
 * argument, so its results are fixed by the YearMonth passed in.
 */
package ru.evtatia.sdk.kassa.payments.payment.bankCard

import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The card fields' rules, and a form with wrong fields never asks for a token. */
class BankCardRulesTest {
    @Test
    fun numbersPassTheLuhnCheckAndLength() {
        // Luhn: doubling every second digit from the right gives 8 for the leading 4 and 2 for
        // each of seven 1s. Adding the eight undoubled 1s gives 8 + 14 + 8 = 30, a multiple of 10.
        // A last digit of 2 makes the sum 31.
        assertTrue(BankCardRules.isNumberValid("4111 1111 1111 1111"))
        assertFalse(BankCardRules.isNumberValid("4111 1111 1111 1112"))
        // Ten zeros give a digit sum of 0, which passes the Luhn step, so this case tests the
        // length rule.
        assertFalse(BankCardRules.isNumberValid("0000 0000 0"))
        assertFalse(BankCardRules.isNumberValid("4111-1111-1111-1111"))
    }

    @Test
    fun expiryIsAMonthNotPassedAndCscThreeDigits() {
        val now = YearMonth.of(2026, 12)
        assertTrue(BankCardRules.isExpiryValid("12/26", now))
        assertTrue(BankCardRules.isExpiryValid("0127", now))
        assertFalse(BankCardRules.isExpiryValid("11/26", now))
        assertFalse(BankCardRules.isExpiryValid("13/30", now))
        assertFalse(BankCardRules.isExpiryValid("1/30", now))
        assertTrue(BankCardRules.isCscValid("123"))
        assertFalse(BankCardRules.isCscValid("12"))
        assertFalse(BankCardRules.isCscValid("1234"))
    }

    @Test
    fun wrongFieldsAreMarkedAndNoTokenIsAsked() {
        var asked = 0
        // The token lambda counts its calls, so 0 after pay shows the invalid form never asked for
        // a token.
        val viewModel = BankCardViewModel(null, { asked++; "tok" }) {}
        viewModel.onNumberChanged("4111 1111 1111 1112")
        viewModel.onExpiryChanged("12/40")
        viewModel.onCscChanged("12")
        viewModel.pay()
        val state = viewModel.state.value
        assertEquals(listOf(true, false, true, false), listOf(state.numberError, state.expiryError, state.cscError, state.progress))
        assertEquals(0, asked)
    }
}
