/*
 * Holds one tag as a parcelable data class; every field defaults to zero or an empty string.
 */
package com.quadetor.business.keepdata.sex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectTagsEntity(
    var isHot: Int = 0,
    var selected: Int = 0,
    var tagId: Int = 0,
    var tagName: String = ""
): Parcelable {
    /**
     * Wraps tagName in single quotes; the other fields print bare.
     */
    override fun toString(): String {
        return "CollectTagsEntity(isHot=$isHot, selected=$selected, tagId=$tagId, tagName='$tagName')"
    }
}
