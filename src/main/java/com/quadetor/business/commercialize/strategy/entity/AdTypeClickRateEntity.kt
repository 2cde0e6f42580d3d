/*
 * Parcelable, Keep-annotated holder of per-type click-rate records, empty by default; toString
 * prints the whole record list.
 */
package com.quadetor.business.commercialize.strategy.entity

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

/**
 * 按广告类型分组的点击率限制记录
 */
@Parcelize
@Keep
class AdTypeClickRateEntity(
    var recordAdTypeList: List<ClickRateAdTypeEntity> = emptyList()
) : Parcelable {
    override fun toString(): String {
        return "AdTypeClickRateEntity(recordAdTypeList=$recordAdTypeList)"
    }
}
