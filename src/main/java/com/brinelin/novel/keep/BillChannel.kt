/*
 * Settlement channels, each mapped to a numeric string code sent as value.
 */
package com.brinelin.novel.keep

enum class BillChannel(val value: String) {
    GOOGLE_BILLING("3"),
    ADMOB("9"),
    APPLOVIN("12"),
    FACEBOOK("13"),
    MINTEGRAL("14"),
    OTHER("99")
}
