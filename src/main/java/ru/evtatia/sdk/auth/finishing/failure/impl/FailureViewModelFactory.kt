package ru.evtatia.sdk.auth.finishing.failure.impl

/** The finishing-failure screen's view-model factory; [openResult] sets the screen's first state. */
class b_2(@JvmField val openResult: Boolean)
