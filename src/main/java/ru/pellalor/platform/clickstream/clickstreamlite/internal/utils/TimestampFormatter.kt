package ru.pellalor.platform.clickstream.clickstreamlite.internal.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal object TimestampFormatter {

    private val locale = Locale("RU")

    // Formats the current time and turns the zone offset "+0300" into "+03:00".
    fun currentTimestamp(): String = StringBuilder(
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale).format(Calendar.getInstance().time)
    ).apply {
        // Z always ends in four offset digits, so "+0300" becomes "+03:00" two characters from the
        // end.
        insert(length - 2, ":")
    }.toString()
}
