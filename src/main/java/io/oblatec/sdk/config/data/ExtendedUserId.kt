/*
 * Pairs a partner name with an ID, both required.
 */
package io.oblatec.sdk.config.data

data class ExtendedUserId(
    val partner: String,
    val id: String
)
