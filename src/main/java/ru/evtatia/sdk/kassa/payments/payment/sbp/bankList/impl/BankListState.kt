package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

/** What the bank list sheet shows. */
abstract class BankListState
