package ru.evtatia.sdk.kassa.payments.paymentOptionList

import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import ru.evtatia.sdk.kassa.payments.api.PaymentApi
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption
import ru.evtatia.sdk.kassa.payments.model.OptionSelection
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionsData
import ru.evtatia.sdk.kassa.payments.model.SbpPaymentOption

/** Loads the options for the payment; options of a type the payment did not ask for are refused. */
class OptionListInteractor(private val api: PaymentApi, private val parameters: PaymentParameters) {
    suspend fun fetchOptions(): PaymentOptionsData = withContext(Dispatchers.IO) {
        val data = AmountOptionHandler().handleAmount(parameters.amount, api.paymentOptions())
        PaymentOptionsData(data.options.filter { it.paymentMethodType in parameters.paymentMethodTypes })
    }
}

/** Keeps the options that charge in the payment's currency. */
class AmountOptionHandler {
    suspend fun handleAmount(amount: Amount?, data: PaymentOptionsData?): PaymentOptionsData =
        PaymentOptionsData(data?.options.orEmpty().filter { amount == null || it.charge.currency == amount.currency })
}

/** The rows of [data]: a saved card each, then each option; [title] names the new-card row. */
class OptionListPresenter {
    suspend fun loadOptions(title: String?, data: PaymentOptionsData?): List<OptionItem> = data?.options.orEmpty().flatMap { option ->
        val charge = format(option.charge)
        when (option) {
            is BankCardPaymentOption -> option.paymentInstruments.map {
                OptionItem(option.id, it.paymentInstrumentId, "${it.cardType} •••• ${it.last4}", charge)
            } + OptionItem(option.id, null, title ?: "Банковская карта", charge)
            is SbpPaymentOption -> listOf(OptionItem(option.id, null, "СБП", charge))
        }
    }

    /** An amount as the list shows it: "123,45 ₽". */
    fun format(amount: Amount): String = NumberFormat.getCurrencyInstance(Locale("ru", "RU")).run {
        currency = amount.currency
        format(amount.value)
    }
}

/** Hands each state of the list to [render] until the list goes. */
class OptionsObserver {
    suspend fun observe(states: StateFlow<Any?>?, render: ((Any?) -> Unit)?) {
        states?.collect { render?.invoke(it) }
    }
}

/** The option and saved card a row stands for. */
class OptionSelector {
    suspend fun select(data: PaymentOptionsData?, item: OptionItem?): OptionSelection {
        val option = data!!.options.first { it.id == item!!.id }
        val instrument = (option as? BankCardPaymentOption)?.paymentInstruments?.firstOrNull { it.paymentInstrumentId == item!!.type }
        return OptionSelection(option, instrument)
    }
}
