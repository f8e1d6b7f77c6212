package ru.evtatia.sdk.auth.acceptTerms.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger

// Every variant keeps the same logger.
internal class AcceptTermsAnalytics(val analyticsLogger: AnalyticsLogger, val variant: Int)
