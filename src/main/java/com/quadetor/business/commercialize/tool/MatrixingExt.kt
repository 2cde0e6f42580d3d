/*
 * Helpers for Google Mobile Ads AdValue data: one turns a precision type into a readable name, and
 * the other converts a micro-unit revenue value into whole currency units.
 */
package com.quadetor.business.commercialize.tool

import com.google.android.gms.ads.AdValue

internal fun String.toAdPrecisionType(precisionType: Int): String {
    return when (precisionType) {
        AdValue.PrecisionType.UNKNOWN -> "UNKNOWN"
        AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
        AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
        AdValue.PrecisionType.PRECISE -> "PRECISE"
        else -> "UNKNOWN TYPE"
    }
}

/**
 * 收益单位换算 AdValue.getValueMicros()获取的值单位为"一百万分之一=1"
 * 使用时，需要除以 1,000,000
 */
internal fun Long.toAdRevenueValue(precisionType: Int): Double {
    return when (precisionType) {
        AdValue.PrecisionType.UNKNOWN,
        AdValue.PrecisionType.ESTIMATED,
        AdValue.PrecisionType.PUBLISHER_PROVIDED,
        AdValue.PrecisionType.PRECISE -> {
            // Divides by one million for any known precision type, so 2500000 micros becomes 2.5;
            // an unrecognized type returns the value unscaled.
            this.toDouble() / (1000 * 1000)
        }

        else -> this.toDouble()
    }
}
