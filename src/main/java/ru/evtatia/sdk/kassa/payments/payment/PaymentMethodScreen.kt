package ru.evtatia.sdk.kassa.payments.payment

import androidx.fragment.app.Fragment
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption
import ru.evtatia.sdk.kassa.payments.model.SbpPaymentOption
import ru.evtatia.sdk.kassa.payments.navigation.TokenizeRoute
import ru.evtatia.sdk.kassa.payments.payment.bankCard.BankCardFragment
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListFragment

/** The payment method's screen for [route]: the card form (a saved card's CSC) or the SBP banks. */
fun paymentMethodScreen(route: TokenizeRoute): Fragment = when (route.selection.option) {
    is BankCardPaymentOption -> BankCardFragment(route.selection.instrument)
    is SbpPaymentOption -> BankListFragment()
}
