/*
 * Decides when to offer the subscription that removes ads, and shows that offer. Values persisted
 * in MMKVs record whether the dialog has been shown and how much time has accumulated. needMoreAd
 * compares them with the threshold. checkSubRemoveAdDialog then fetches the first Sku if none is
 * cached and shows the dialog on the top activity. resetWatchAdTime clears both values once per
 * new date.
 */
package com.quadetor.business.component.dialog.vips.ad

import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.launch
import com.quadetor.base.tool.launchMain
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.keepdata.pay.PlanHandlerResult
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.network.repo.SkuLocation
import com.quadetor.business.network.repo.SkuRepository
import com.quadetor.business.tools.getCurrentDateWithZone
import kotlin.coroutines.resume
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * This is read from storage once, when first used. The setter writes every assignment back, so
 * memory and storage stay in step.
 */
var haveShowMoreAd: Boolean = MMKVs.getBoolean(STORAGE_KEY_MORE_AD, false)
    set(value) {
        field = value
        MMKVs.putBoolean(STORAGE_KEY_MORE_AD, value)
    }

@Volatile
var moreAdSku: Sku? = null

/**
 * Time in milliseconds, compared in needMoreAd against the MoreAdKey thresholds. The setter
 * persists each assignment.
 */
var moreAddUpTime: Long = MMKVs.getLong(STORAGE_KEY_MORE_AD_ADD_UP_TIME, 0L)
    set(value) {
        field = value
        MMKVs.putLong(STORAGE_KEY_MORE_AD_ADD_UP_TIME, value)
    }

/**
 * Suspends until the repository request finishes. It resumes with the result only when its list is
 * non-empty, and with null otherwise. The isCompleted checks prevent resuming twice.
 */
private suspend fun parseSkuInfo(): PlanHandlerResult? =
    suspendCancellableCoroutine { continuation ->
        launch {
            val result = SkuRepository().requestSkuList(SkuLocation.SKU_ALL.location)
            if (result != null) {
                if (result.list.isNotEmpty()) {
                    if (!continuation.isCompleted) {
                        continuation.resume(result)
                    }
                } else if (!continuation.isCompleted) {
                    continuation.resume(null)
                }
            } else if (!continuation.isCompleted) {
                continuation.resume(null)
            }
        }
    }

//5分钟运营弹窗
@ExperimentalCoroutinesApi
@DelicateCoroutinesApi
fun checkSubRemoveAdDialog(type: String) {
    if (!needMoreAd()) {
        return
    }
    launchMain {
        // The fetch runs only when nothing is cached, so a Sku from updateMoreAdSku or an earlier
        // fetch is reused.
        if (moreAdSku == null) {
            moreAdSku = withContext(Dispatchers.Default) {
                val sku = parseSkuInfo()
                sku?.list?.firstOrNull()
            }
        }
        if (moreAdSku == null) {
            return@launchMain
        }
        ActivityUtils.getTopActivity()?.let {
            SubRemoveAdDialog().apply {
                parseSku(moreAdSku, type)
                simpleShow(it)
            }
        }
    }
}

//是否需要呈现
fun needMoreAd(): Boolean {
    //不需要呈现的
    if (Ad.isSubUser()) {
        // Subscribers are marked as already shown, so later checks return early.
        haveShowMoreAd = true
        return false
    }
    //以及呈现过的
    if (haveShowMoreAd) {
        return false
    }
    val showTime = if (isDebugModel()) {
        MoreAdKey.MORE_AD_DEBUG_MINUTE
    } else {
        MoreAdKey.MORE_AD_MINUTE
    }
    // For example, in release mode 300000 accumulated qualifies and 299999 does not.
    return moreAddUpTime >= showTime
}

fun resetWatchAdTime() {
    val watchAdTime = MMKVs.getString(STORAGE_KEY_WATCH_AD_TIME)
    val currentDate = getCurrentDateWithZone()
    // A first run or a changed date stores today's date and falls through to the reset. The same
    // date returns early, so the values persist within one day.
    if (watchAdTime.isNullOrEmpty()) {
        MMKVs.putString(STORAGE_KEY_WATCH_AD_TIME, currentDate)
    } else if (currentDate != watchAdTime) {
        MMKVs.putString(STORAGE_KEY_WATCH_AD_TIME, currentDate)
    } else {
        return
    }
    haveShowMoreAd = false
    moreAddUpTime = 0
}

fun updateMoreAdSku(@MoreAdType type: String, sku: Sku?) {
    sku?.apply {
        // Tags the Sku's source before it is cached for the dialog.
        from = "5mins_ad_pop"
    }
    moreAdSku = sku
}
