package ru.evtatia.sdk.auth.utils

import timer.CountDownState

/** Counts [millis] down a second at a time, telling [state] what is left and when it is over. */
class CountDownTimer(private val state: CountDownState, private val millis: Long) {
    fun start(): android.os.CountDownTimer = object : android.os.CountDownTimer(millis, 1000) {
        override fun onTick(millisUntilFinished: Long) = state.onTick(millisUntilFinished)
        override fun onFinish() = state.onFinish()
    }.start()
}
