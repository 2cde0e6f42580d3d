/*
 * Plain value holder for app settings; every field has a default, so AppConfig() needs no
 * arguments.
 */
package com.brinelin.novel

data class AppConfig(
    val appName: String = "",
    val appIcon: Int = 0,
    val appId: String = "",
    val serverUrl: String = ""
)
