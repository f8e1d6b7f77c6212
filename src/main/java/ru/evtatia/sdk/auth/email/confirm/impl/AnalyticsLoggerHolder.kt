package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger

// Every variant stores the logger the same way.
internal class AnalyticsLoggerHolder(val analyticsLogger: AnalyticsLogger, variant: Int)
