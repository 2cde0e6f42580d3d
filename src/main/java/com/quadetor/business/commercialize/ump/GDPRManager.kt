/*
 * Keeps one process-wide flag saying whether ads may be requested. It is loaded once from MMKVs
 * storage when the object is first used. After that it only moves from false to true, and that
 * change is saved.
 */
package com.quadetor.business.commercialize.ump

import com.quadetor.base.storage.MMKVs

object GDPRManager {

    val instance: GDPRManager get() = this

    // Falls back to allowing ad requests when the stored state cannot be read
    @Volatile
    @JvmField
    var canRequestAds: Boolean = try {
        MMKVs.getBoolean("can_request_ads", false)
    } catch (e: Exception) {
        true
    }

    fun getGDPRRequestState(): Boolean {
        return canRequestAds
    }

    fun updateCanRequestAds(state: Boolean) {
        // Only a change from false to true writes to storage. Passing false never takes consent
        // back, and repeated true calls skip the write. If the write fails, the flag still stays
        // true for this process.
        if (!canRequestAds && state) {
            canRequestAds = true
            try {
                MMKVs.putBoolean("can_request_ads", true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
