/*
 * Holds one hot-start ad interval rule: a user type, a country defaulting to "Default", and a
 * textual time converted to seconds on demand.
 */
package com.quadetor.business.server_config.tools

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import com.quadetor.business.commercialize.strategy.timeStringToSeconds
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HotAdEntity(
    // 用户类型
    var userType: String = "",
    // 国家
    var country: String = "Default",
    // 热启间隔时间
    var time: String = ""
) : Parcelable {
    /**
     * Delegates to timeStringToSeconds; updateHotAdInterval does the same conversion on the raw
     * field.
     */
    fun getHotIntervalTime(): Int {
       return  timeStringToSeconds(time)
    }

    override fun toString(): String {
        return "HotAdEntity(userType='$userType', country='$country', time='$time')"
    }
}
