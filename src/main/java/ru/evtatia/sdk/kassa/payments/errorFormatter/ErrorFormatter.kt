package ru.evtatia.sdk.kassa.payments.errorFormatter

/** The text a failure shows: its message, else its kind. */
class ErrorFormatter {
    fun format(error: Throwable): CharSequence = error.message ?: error.javaClass.simpleName
}
