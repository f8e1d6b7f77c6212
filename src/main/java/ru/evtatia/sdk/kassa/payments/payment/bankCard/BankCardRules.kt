package ru.evtatia.sdk.kassa.payments.payment.bankCard

import java.time.YearMonth

/** What a bank card's fields must hold before it is tokenized. */
object BankCardRules {
    /** 13 to 19 digits (spaces aside) that pass the Luhn check. */
    fun isNumberValid(number: String): Boolean {
        val digits = number.replace(" ", "")
        if (!digits.matches(Regex("\\d{13,19}"))) return false
        return digits.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum() % 10 == 0
    }

    /** The month of an expiry written MM/YY, or null when it is no such date. */
    fun expiry(text: String): YearMonth? {
        val match = Regex("(\\d{2})/?(\\d{2})").matchEntire(text.trim()) ?: return null
        val month = match.groupValues[1].toInt()
        return if (month in 1..12) YearMonth.of(2000 + match.groupValues[2].toInt(), month) else null
    }

    /** An expiry written MM/YY that is not before [now]. */
    fun isExpiryValid(text: String, now: YearMonth = YearMonth.now()): Boolean = expiry(text)?.let { it >= now } ?: false

    /** Three digits. */
    fun isCscValid(csc: String): Boolean = csc.matches(Regex("\\d{3}"))
}
