/*
 * Fetches the advertising ID once and caches it. The lock makes concurrent callers wait for the
 * same fetch.
 */
package com.quadetor.business.commercialize

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.quadetor.base.tool.appContext

/** 获取GAID比较耗时，最好提前获取 */
var gaid: String? = null
private val gaidLock = Any()

/** 获取GAID，已获取过则直接返回保存的结果*/
fun updateUserGAID(): String? {
    synchronized(gaidLock) {
        // A failed fetch leaves gaid null, so the next call retries.
        if (gaid == null) {
            gaid = kotlin.runCatching { AdvertisingIdClient.getAdvertisingIdInfo(appContext).id }
                .onFailure { it.printStackTrace() }.getOrNull()
        }
        return gaid
    }
}
