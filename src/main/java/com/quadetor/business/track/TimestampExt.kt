package com.quadetor.business.track

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Epoch millis as local date and time for user properties, e.g. "2024-05-01 20:15:03".
 */
fun Long.timestampToFormattedDate(): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(this))
