/*
 * Parcelable tag record whose integer flags back boolean accessors and whose effective id falls
 * back from id to tagId.
 */
package com.quadetor.business.keepdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookTagInfo(
    val id: Int = -1,
    var tagId: Long = -1,
    val isHot: Int = 0,
    val tagName: String = "",
    var selected: Int = 0,
) : Parcelable{

    val isHotB get() = (isHot == 1)


    fun isSelected(): Boolean {
        return selected == 1
    }

    fun setSelected(isSelect: Boolean) {
        selected = if (isSelect) 1 else 0
    }

    /**
     * Example: id 5 gives 5; id -1 with tagId 42 gives 42; both -1 give 0.
     */
    val tagIdB: Long
        get() = if (this.id != -1) {
            // Use 'id' if not default
            this.id.toLong()
        } else {
            // Use 'tagId' only if 'id' is default
            if (this.tagId == -1L) 0 else this.tagId
        }

}
