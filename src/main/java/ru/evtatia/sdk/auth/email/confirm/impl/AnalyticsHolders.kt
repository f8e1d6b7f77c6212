// Obfuscated names of the screens' analytics holders.
package ru.evtatia.sdk.auth.email.confirm.impl

internal typealias y_2 = AnalyticsLoggerHolder
