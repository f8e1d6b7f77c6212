/*
 * Holds the analytics logger given at construction; both branches of the kind switch keep that
 * same logger.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger

internal class PasswordEnterAnalytics(
    analyticsLogger: AnalyticsLogger,
    kind: Int
) {
    val analyticsLogger: AnalyticsLogger = when (kind) {
        1 -> analyticsLogger
        else -> analyticsLogger
    }
}
