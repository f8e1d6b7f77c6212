package ru.evtatia.sdk.kassa.payments

import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evtatia.sdk.kassa.payments.api.PaymentApi
import ru.evtatia.sdk.kassa.payments.api.PaymentApiException
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionsData
import ru.evtatia.sdk.kassa.payments.model.PaymentSession
import ru.evtatia.sdk.kassa.payments.model.SbpPaymentOption
import ru.evtatia.sdk.kassa.payments.paymentOptionList.AmountOptionHandler
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListInteractor
import server.PaymentServer

/** Which options the checkout offers for a payment. */
class OptionRulesTest {
    val server = PaymentServer().apply { addShop("54321", "live_key") }

    @After
    fun stop() = server.close()

    fun offered(rubles: String, vararg types: PaymentMethodType, key: String = "live_key"): List<PaymentMethodType> {
        val amount = Amount(BigDecimal(rubles), Currency.getInstance("RUB"))
        val parameters = PaymentParameters(amount, "t", "s", key, "54321", SavePaymentMethod.OFF, types.toSet())
        val api = PaymentApi(server.url, PaymentSession("54321", key, amount))
        return runBlocking { OptionListInteractor(api, parameters).fetchOptions() }.options.map { it.paymentMethodType }
    }

    @Test
    fun typesThePaymentDidNotAskForAndAmountsOverAMethodsLimitAreRefused() {
        assertEquals(listOf(PaymentMethodType.BANK_CARD), offered("100.00", PaymentMethodType.BANK_CARD))
        assertEquals(listOf(PaymentMethodType.BANK_CARD, PaymentMethodType.SBP), offered("350000", PaymentMethodType.BANK_CARD, PaymentMethodType.SBP))
        assertEquals(listOf(PaymentMethodType.SBP), offered("350000.01", PaymentMethodType.BANK_CARD, PaymentMethodType.SBP))
        assertEquals("invalid_credentials", runCatching { offered("100", PaymentMethodType.BANK_CARD, key = "other") }.exceptionOrNull()?.let { (it as PaymentApiException).code })
    }

    @Test
    fun anOptionChargingInAnotherCurrencyIsRefused() {
        val rub = Amount(BigDecimal.TEN, Currency.getInstance("RUB"))
        val data = PaymentOptionsData(listOf(SbpPaymentOption(0, rub), SbpPaymentOption(1, Amount(BigDecimal.ONE, Currency.getInstance("USD")))))
        assertEquals(listOf(0), runBlocking { AmountOptionHandler().handleAmount(rub, data) }.options.map { it.id })
    }
}
