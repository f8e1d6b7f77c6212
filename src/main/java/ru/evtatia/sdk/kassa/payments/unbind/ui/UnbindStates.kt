package ru.evtatia.sdk.kassa.payments.unbind.ui

/** The unbind screen's view state. */
class h_2

/** The card the unbind screen offers to unbind. */
class f_2
