/*
 * Holds attribution settings; isUserAttributed checks afStatus, then mediaSource, treating null
 * and empty alike as missing.
 */
package com.brinelin.novel.af

public data class AttributionConfig(
    val timeout: Long,
    val afStatus: String?,
    val mediaSource: String?,
    val needTestBuyer: Boolean = false,
    val isTestPackage: Boolean = false
) {
    fun isUserAttributed() : Boolean {
        val userAttributed = afStatus?.let {
            it.length > 0
        } ?: false
        if (userAttributed) {
            return true
        }
        // Reached only when afStatus is null or empty; a mediaSource of "x" then yields true.
        return mediaSource?.let {
            it.length > 0
        } ?: false
    }

}
