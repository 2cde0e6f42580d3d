/*
 * Number helpers for display: cents to dollars, splitting milliseconds into clock parts, compact
 * K/M counts, two-decimal rounding and a star rating bucketed from a count.
 */
package com.quadetor.business.tools

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * Divides by 100, so 1234 becomes 12.34; a null receiver gives 0.0.
 */
val Number?.dollar: Double get() = this?.toDouble()?.let { it / 100 } ?: 0.0

val Long.milli2Hour: Long get() = TimeUnit.MILLISECONDS.toHours(this)

/**
 * Minutes within the hour: 5,400,000 ms is 90 minutes, giving 30.
 */
val Long.milli2Minute: Long get() = TimeUnit.MILLISECONDS.toMinutes(this) % 60

val Long.milli2Second: Long get() = TimeUnit.MILLISECONDS.toSeconds(this) % 60

fun Long.simpleCountFormat(): String {
    return when {
        this < 1000 -> {
            this.toString()
        }
        this < 1_000_000 -> {
            // DecimalFormat rounds half-even, so 1,234 gives 1.2K and 999,999 gives 1000.0K.
            DecimalFormat("#0.0").format(this.toDouble() / 1000).toString() + "K"
        }
        else -> {
            DecimalFormat("#0.0").format(this.toDouble() / 1_000_000).toString() + "M"
        }
    }
}

/**
 * Same K/M split, but String.format uses the default locale, so the decimal separator may be a
 * comma.
 */
fun Long.simplify()= if (this < 1000) this.toString() else if (this < 1_000_000) { String.format("%.1f", this.toDouble() / 1000) + "K" } else { String.format("%.1f", this.toDouble() / 1_000_000) + "M" }

fun Double.twoDecimalHalfUp(): Double = BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toDouble()


/**
 * Thresholds are strict: 5000 gives 4.5, 5001 gives 5, and anything up to 1000 gives 3.
 */
fun Long.starRating()= if (this > 5000) 5f else if (this > 3000) 4.5f else if (this > 1000) 4f else 3f
