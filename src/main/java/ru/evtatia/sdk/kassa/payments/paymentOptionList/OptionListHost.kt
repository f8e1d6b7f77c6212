package ru.evtatia.sdk.kassa.payments.paymentOptionList

import mvi.ActionViewModel

/** The payment option list's screen as its callbacks reach it: its view model, made on first use. */
open class L_2(val e: Lazy<ActionViewModel>)

/** The option list's action that a payment option callback sends. */
class r0_2 private constructor() {
    companion object {
        @JvmField val a = r0_2()
    }
}
