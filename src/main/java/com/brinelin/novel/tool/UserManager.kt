/*
 * Stores the advertising ID, a recent-campaign string and JSON-encoded attribution and push
 * results in key-value storage. The ad ID is looked up through Play services only while the stored
 * value is missing or empty, and each lookup writes its result back.
 */
package com.brinelin.novel.tool

import android.annotation.SuppressLint
import com.blankj.utilcode.util.GsonUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.brinelin.novel.UNClientSdk
import com.brinelin.novel.af.AttributionResultInfo
import com.brinelin.novel.keep.AfPushData
import com.brinelin.novel.sp.getSpString
import com.brinelin.novel.sp.putSpString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

private const val AD_ID_SP = "AD_ID_SP"

private const val UN_SDK_IP_RECENT_CAMPAIGN = "UN_SDK_IP_RECENT_CAMPAIGN"

/**
 * Loaded from storage once at initialisation. The setter writes each new value through to storage.
 */
var recentCampaignIpUploaded: String = UN_SDK_IP_RECENT_CAMPAIGN.getSpString() ?: ""
    get() = field
    set(value) {
        field = value
        UN_SDK_IP_RECENT_CAMPAIGN.putSpString(value)
    }

@SuppressLint("HardwareIds")
private suspend fun internalAdId(): String = suspendCancellableCoroutine { continuation ->
    val context = UNClientSdk.instance.appContext
    val adId: String = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
    } catch (e: Throwable) {
        ""
    }
    AD_ID_SP.putSpString(adId)
    continuation.resume(adId)
}

suspend fun getAdId(): String {
    val campId = AD_ID_SP.getSpString()
    return if (campId.isNullOrEmpty()) {
        // IO dispatcher because getAdvertisingIdInfo blocks.
        withContext(Dispatchers.IO) {
            internalAdId()
        }
    } else {
        campId
    }
}

private const val ATTRIBUTIONS_INFO = "ATTRIBUTIONS_INFO"

/**
 * Decoded anew on every read, and null when nothing is stored.
 */
val attributionResultInfo: AttributionResultInfo?
    get() = ATTRIBUTIONS_INFO.getSpString()?.let { GsonUtils.fromJson(it, AttributionResultInfo::class.java) }

private const val ATTRIBUTIONS_PUSH_API_INFO = "ATTRIBUTIONS_PUSH_API_INFO"

val pushApiResultInfo: AfPushData?
    get() = ATTRIBUTIONS_PUSH_API_INFO.getSpString()?.let { GsonUtils.fromJson(it, AfPushData::class.java) }

fun putAttributionResultInfo(attributionInfo: AttributionResultInfo) {
    ATTRIBUTIONS_INFO.putSpString(GsonUtils.toJson(attributionInfo))
}

fun putPushApiResultInfo(afPushData: AfPushData) {
    ATTRIBUTIONS_PUSH_API_INFO.putSpString(GsonUtils.toJson(afPushData))
}
