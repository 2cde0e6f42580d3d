/*
 * Server-sent ad unlock settings that can be written to a Parcel; every field is nullable with a
 * local default, such as interstitial type and three daily exposures.
 */
package com.quadetor.business.commercialize.repo.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AdvertUnlockConfig(
    /*
    *  广告位置 ab实验名称，
    * */
    var abName: String? = "localDefaultAdConfig",
    var advertId: String? = "YOUR_AD_UNIT_ID",

    /*
    *  插屏广告
    * */
    var advertType: String? = "inter",

    /*
    * 今日最大曝光次数
    * */
    var popUpMax: Int? = 3,

    var unlockChapterNums: Int? = 2,
) : Parcelable
