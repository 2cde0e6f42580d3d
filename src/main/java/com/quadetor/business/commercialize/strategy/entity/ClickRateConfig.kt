/*
 * Holds one click-rate rule plus its running record: the limits (limitTime seconds, limitNumber,
 * showTime) and the counter and window (recordNumber, recordStartTime, recordEndTime). isPeriod
 * and periodTime read the window; resetRecord clears it.
 */
package com.quadetor.business.commercialize.strategy.entity

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class ClickRateConfig(
    var country: String = "",               //国家
    var usertype: String = "",              //用户类型
    var adType: String = "",                //广告类型
    var limitTime: Int = 0,              //xx秒
    var limitNumber: Int = 0,            //限定次数
    var showTime: Int = 0,               //每间隔xx次展示一次
    var recordNumber: Int = 0,           //记录次数
    var recordStartTime: Long = 0L,      //记录开始时间
    var recordEndTime: Long = 0L,        //记录结束时间
) : Parcelable {

    /**
     * The window is compared against limitTime turned into milliseconds with a Long multiply, so
     * large limits do not overflow Int; e.g. limitTime 30, start 1000, end 25000 gives 24000 <=
     * 30000, true.
     */
    val isPeriod: Boolean get() = (recordEndTime - recordStartTime) <= limitTime * 1000L

    fun periodTime(): Long{
        return recordEndTime - recordStartTime
    }

    /**
     * Only the record fields are zeroed; country, usertype and the limit values stay as
     * configured.
     */
    fun resetRecord(){
        recordNumber = 0
        recordStartTime = 0L
        recordEndTime = 0L
    }


    override fun toString(): String {
        return "ClickRateConfig(country='$country', usertype='$usertype', adType='$adType', limitTime=$limitTime, limitNumber=$limitNumber, showTime=$showTime, recordNumber=$recordNumber, recordStartTime=$recordStartTime, recordEndTime=$recordEndTime)"
    }
}
