/*
 * Formats an epoch-millisecond Long as a date (default day-month-year, device locale) prefixed by
 * the expiry label, which is read once when the file loads.
 */
package com.quadetor.business.tools

import com.quadetor.business.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val expiredText = appString(R.string.me_expired)

val expired: String get() = expiredText
fun Long.toExpiredFormat(format: String = "dd-MM-yyyy"): String =
    SimpleDateFormat(format, Locale.getDefault()).format(Date(this)).run {
        "$expiredText $this"
    }
