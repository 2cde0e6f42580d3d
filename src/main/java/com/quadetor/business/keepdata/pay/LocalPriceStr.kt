/*
 * Holds a price amount and currency as nullable strings, defaulting to "0.0" and "USD $".
 */
package com.quadetor.business.keepdata.pay

data class LocalPriceStr(
    val amount: String? = "0.0",
    val currency: String? = "USD $"
)
