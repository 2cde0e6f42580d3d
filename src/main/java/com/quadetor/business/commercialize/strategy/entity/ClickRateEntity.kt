/*
 * Holds one click-rate rule whose adType string may name several ad types. processAdTypes must run
 * before findAdClickRate can match anything, since it rebuilds list with one AdClickRate per named
 * type, each copying the shared limits.
 */
package com.quadetor.business.commercialize.strategy.entity

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import com.quadetor.base.tool.logD
import com.quadetor.business.commercialize.AdType
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class ClickRateEntity(
    var country: String = "",               //国家
    var usertype: String = "",              //用户类型
    var adType: String = "",                //广告类型
    var limitTime: Int = 0,              //xx秒
    var limitNumber: Int = 0,            //限定次数
    var showTime: Int = 0,               //每间隔xx次展示一次
    var list: MutableList<AdClickRate> = ArrayList()
) : Parcelable {

    /**
     * Returns the first entry whose adIntervalType equals the strategyAlias of the given type, or
     * null when none matches.
     */
    private fun findAdClickRate(type: AdType?): AdClickRate? {
        for (adClickRate in list) {
            when(adClickRate.adIntervalType == type?.strategyAlias()){
                true -> return adClickRate
                false -> {}
            }
        }
        return null
    }

    fun processAdTypes() {
        // Splits on comma, semicolon or the Chinese enumeration comma and drops blank pieces, so
        // "banner,,native" yields two types.
        val adTypeList = adType.split(",", ";", "、").filter { it.isNotBlank() }
        // The list is replaced, not appended to, so calling this again discards earlier entries.
        list = when(adTypeList.isNotEmpty()){
            true -> adTypeList.map {
                AdClickRate(
                    adIntervalType = it,
                    limitTime = limitTime,
                    limitNumber = limitNumber,
                    showTime = showTime
                )
            }.toMutableList()

            // When every piece is blank, such as an empty adType, one entry is still made using
            // the raw adType.
            false -> mutableListOf(AdClickRate(
                adIntervalType = adType,
                limitTime = limitTime,
                limitNumber = limitNumber,
                showTime = showTime
            ))
        }
        logD("依据广告类型配置拆分结果：$list", "广告策略配置")
    }
    /**
     * Country, usertype and list are left out of the printed form.
     */
    override fun toString(): String {
        return "ClickRateEntity(adType='$adType', limitTime=$limitTime, limitNumber=$limitNumber, showTime=$showTime)"
    }


}
