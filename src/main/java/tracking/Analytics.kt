// Other name of analytics.AnalyticsHolder, and the password-create screen's analytics argument.
package tracking

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger

typealias AnalyticsHolder = analytics.AnalyticsHolder

/** The logger for the password-create screen's events and the router the screen runs under. */
class AnalyticsContext(@JvmField val logger: AnalyticsLogger, @JvmField val router: Any?)
