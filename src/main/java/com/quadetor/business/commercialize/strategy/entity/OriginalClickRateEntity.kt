/*
 * Carries one click-limit rule keyed by country, user type and ad type, made Parcelable so it can
 * travel in Android Bundles or Intents. Times default to HH:mm:ss strings and limitNumber defaults
 * to zero.
 */
package com.quadetor.business.commercialize.strategy.entity

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

/**
 * 广告点击控制配置
 */
@Keep
@Parcelize
class OriginalClickRateEntity(
    var country: String = "",// 国家
    var usertype: String = "",//用户类型
    var adType: String = "",//广告类型
    var limitTime: String = "00:00:00",//限制点击次数起始时间
    var limitNumber: Int = 0,//限制次数
    var showTime: String = "23:59:58",//有效期
) : Parcelable {
    override fun toString(): String {
        return "OriginalClickRateEntity(country='$country', usertype='$usertype', adType='$adType', limitTime='$limitTime', limitNumber=$limitNumber, showTime='$showTime')"
    }
}
