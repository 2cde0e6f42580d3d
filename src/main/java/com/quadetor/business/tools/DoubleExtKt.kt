/*
 * Formats a Double with grouping separators and two decimals in the default locale, for example
 * 1234567.891 becomes "1,234,567.89" in an English locale.
 */
package com.quadetor.business.tools

fun Double.toFormattedString(): String {
    return String.format("%,.2f", this)
}
