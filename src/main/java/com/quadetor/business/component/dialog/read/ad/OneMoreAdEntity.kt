/*
 * Parcelable settings for one extra-ad unlock: ad key, ad-free chapter count, show count, ad unit
 * and ad type.
 */
package com.quadetor.business.component.dialog.read.ad

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OneMoreAdEntity(
    var adKey: String = "",

    var unlockChapterNumber: Int = 2,//免广章节数

    var showNumber: Int = 3,//展示次数

    var adUnit: String = "YOUR_AD_UNIT_ID",

    var adType: String = "inter"
) : Parcelable
