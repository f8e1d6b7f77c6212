package analytics

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger

/** The email-enter screen's analytics argument: the logger its events go to. */
class AnalyticsHolder(@JvmField val analyticsLogger: AnalyticsLogger)
