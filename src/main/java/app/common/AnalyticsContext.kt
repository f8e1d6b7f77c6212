// Other name of tracking.AnalyticsContext.
package app.common

typealias AnalyticsContext = tracking.AnalyticsContext
