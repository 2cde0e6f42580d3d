/*
 * Holds appId and serverUrl; both have defaults, so ThinkConfig() needs no arguments.
 */
package com.brinelin.novel

data class ThinkConfig(
    val appId: String = "",
    val serverUrl: String = ""
)
