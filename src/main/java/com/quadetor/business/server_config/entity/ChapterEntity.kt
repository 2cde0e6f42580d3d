package com.quadetor.business.server_config.entity

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string, so an unset value reads as blank rather than null.
 */
@Parcelize
@Keep
/**
 * ChapterEntity
 * @param usertype 新老用户
 * @param country 国家
 * @param campaign 买量包
 */
data class ChapterEntity(
    var usertype: String = "",
    var country: String = "",
    var campaign: String = "",
    var adType: String = ""
) : Parcelable
