package ru.evtatia.sdk.kassa.payments.metrics

/** A metrics parameter the payment flow reports with a result: its [value]. */
data class MetricsParam(val value: Int)
