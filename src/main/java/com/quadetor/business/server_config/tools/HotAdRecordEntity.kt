/*
 * Holds the country and the ordered rule list that is serialised under HOT_AD_CONFIG and scanned
 * in order for the first matching user type.
 */
package com.quadetor.business.server_config.tools

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HotAdRecordEntity(
    // 当前国家
    var currentCountry: String = "",
    // 热启广告配置
    var list: MutableList<HotAdEntity> = ArrayList(),
) : Parcelable {
    override fun toString(): String {
        return "HotAdRecordEntity(currentCountry='$currentCountry', list=$list)"
    }
}
