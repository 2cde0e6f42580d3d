/*
 * Parcelable record of one ad's placement, type, fill source, precision type and revenue;
 * @Parcelize generates the parceling.
 */
package com.quadetor.business.keepdata.af

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AFAdEntity(
    var ad_place: String = "",
    var ad_type: String = "",
    var ad_fillsource: String = "",
    var ad_PrecisionType: String? = "",
    var ad_revenue: Double = 0.0
): Parcelable {
    /**
     * Prints camelCase labels; the precision type is unquoted, so a null value shows as null.
     */
    override fun toString(): String {
        return "AFAdEntity(adPlace='$ad_place', adType='$ad_type', adFillSource='$ad_fillsource', adPrecisionType=$ad_PrecisionType, adRevenue=$ad_revenue)"
    }
}
