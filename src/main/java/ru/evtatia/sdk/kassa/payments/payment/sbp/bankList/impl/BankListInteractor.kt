package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.model.BankInfo

/** Loads the SBP banks through [source] and finds them by name. */
class BankListInteractor(private val source: () -> List<BankInfo> = { emptyList() }) {
    /** The banks that pay by SBP. */
    fun banks(): List<BankInfo> = source()

    /** The [banks] whose name holds [text], case aside. */
    fun search(banks: List<BankInfo>, text: String): List<BankInfo> = banks.filter { it.name.contains(text.trim(), ignoreCase = true) }
}
