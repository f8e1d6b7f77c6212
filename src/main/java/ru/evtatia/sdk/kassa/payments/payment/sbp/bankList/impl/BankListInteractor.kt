package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.model.BankInfo

/** Finds banks by their name. */
class BankListInteractor {
    /** The [banks] whose name holds [text], case aside. */
    fun search(banks: List<BankInfo>, text: String): List<BankInfo> = banks.filter { it.name.contains(text.trim(), ignoreCase = true) }
}
