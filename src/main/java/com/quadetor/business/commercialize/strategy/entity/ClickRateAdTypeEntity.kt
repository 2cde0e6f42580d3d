/*
 * Holds click-rate state for one target ad type: a forbid flag, a limit duration, a record start
 * time and its list of ClickRateConfig rules. @Parcelize makes it Parcelable, and toString prints
 * every field, nested configs included.
 */
package com.quadetor.business.commercialize.strategy.entity

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class ClickRateAdTypeEntity(
    var targetAdType: String = "",
    var targetAdTypeForbid: Boolean = false,
    var targetLimitDuration: Long = 0L,
    var targetRecordStartTime: Long = 0L,
    var clickRateConfigs: List<ClickRateConfig> = emptyList()
): Parcelable{

    override fun toString(): String {
        return "ClickRateAdTypeEntity(targetAdType='$targetAdType', targetAdTypeForbid=$targetAdTypeForbid, targetLimitDuration=$targetLimitDuration, targetRecordStartTime=$targetRecordStartTime, clickRateConfigs=$clickRateConfigs)"
    }
}
