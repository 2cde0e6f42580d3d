/*
 * Holds the fields that describe one ad event for tracking, mostly as mutable nullable strings
 * plus a start time. The Parcelize-generated Parcelable implementation lets an instance travel in
 * a Bundle or Intent. As a plain class rather than a data class, it compares by reference. The
 * companion holds ad-type label strings.
 */
package com.quadetor.business.commercialize.track

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 广告埋点实体
 */
@Keep
@Parcelize
class AdTrackEntity(
    var adUnitId: String? = "",//adApp广告位Id
    var adScene: String? = "",//adApp广告位
    var adType: String? = "",                       //adApp广告类型
    var adFillSource: String? = "",                 //adApp广告网络名称
    var adFillSourceId: String? = "",               //adApp广告网络平台id
    var adReward: String? = "",                     //广告收益
    var startTime: Long = 0L,                       // 开始时间
    var adPrecisionType: String? = "",              //返回数据精度
    var adProviderType: String? = "",               //返回数据来源
    var adRequestPlace: String? = "",               //广告所在位置
    var failCode: String? = "",                     //错误码
    var failReason: String? = "",                   //错误原因
    var closeStatue: String? = "",
    var ecpm:String ?= "0"
) : Parcelable {

    /**
     * These are plain label strings, some containing spaces as in "APP OPEN", so they must be
     * matched exactly.
     */
    companion object {
        const val TRACK_AUDIO_ICON = "AUDIO_ICON"
        const val TRACK_APP_OPEN = "APP OPEN"
        const val TRACK_BANNER = "BANNER"
        const val TRACK_INTERSTITIAL = "INTERSTITIAL"
        const val TRACK_NATIVE = "NATIVE"
        const val TRACK_REWARDED = "REWARDED"
        const val TRACK_REWARDED_INTER = "REWARDED INTERSTITIAL"
        const val TRACK_UN_KNOW = "UN_KNOW"
    }

    /**
     * Builds a readable dump of the fields for logs; ecpm is not included.
     */
    override fun toString(): String {
        return "AdTrackEntity(adUnitId=$adUnitId, adScene=$adScene, adType=$adType, adFillSource=$adFillSource, adFillSourceId=$adFillSourceId, adReward=$adReward, startTime=$startTime, adPrecisionType=$adPrecisionType, adProviderType=$adProviderType, adRequestPlace=$adRequestPlace, failCode=$failCode, failReason=$failReason, closeStatue=$closeStatue)"
    }
}
