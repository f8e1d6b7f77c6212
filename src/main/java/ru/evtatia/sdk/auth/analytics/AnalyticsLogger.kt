package ru.evtatia.sdk.auth.analytics

/** Receives the auth flow's analytics events; the host app supplies it. */
fun interface AnalyticsLogger {
    fun onNewEvent(event: AnalyticsEvent)
}

/** An analytics event of the auth flow. */
sealed interface AnalyticsEvent

/**
 * Holds an analytics logger as its [target]: what the phone-confirm screen is given as its
 * analytics argument.
 */
interface AnalyticsTarget {
    val target: Any?
}
