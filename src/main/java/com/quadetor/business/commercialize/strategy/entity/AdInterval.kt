package com.quadetor.business.commercialize.strategy.entity

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

/**
 * 单个广告类型的间隔配置与展示记录
 */
@Keep
@Parcelize
data class AdInterval(
    var adIntervalType: String = "",// 广告类型别名，见 IntervalEntity.AD_INTERVAL_*
    var time: Int = 0,// 秒
    var number: Int = 0,// 次数
    var showAdNumber: Int = 0,// 已展示次数
    var lastShowAdTime: Long = 0L,// 上次展示时间
) : Parcelable
