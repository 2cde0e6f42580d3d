package com.quadetor.business.commercialize.strategy.entity

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

/**
 * 单个广告类型的点击率限制配置
 */
@Keep
@Parcelize
data class AdClickRate(
    var adIntervalType: String = "",
    var limitTime: Int = 0,              //xx秒
    var limitNumber: Int = 0,            //限定次数
    var showTime: Int = 0,               //每间隔xx次展示一次
) : Parcelable
