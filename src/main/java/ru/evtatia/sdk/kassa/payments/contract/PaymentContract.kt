package ru.evtatia.sdk.kassa.payments.contract

/** The kind of contract a numeric code names (see toContractType). */
sealed interface PaymentContract

/** The contract of code 1. */
object ContractTypeOne : PaymentContract

/** The contract of any other code. */
object ContractTypeTwo : PaymentContract
