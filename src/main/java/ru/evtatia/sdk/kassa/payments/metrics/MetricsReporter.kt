package ru.evtatia.sdk.kassa.payments.metrics

/** Another name of the payment SDK's analytics, [metrics.Reporter]. */
typealias MetricsReporter = metrics.Reporter
