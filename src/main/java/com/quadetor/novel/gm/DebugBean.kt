/*
 * Holds one GM list entry: itemStyle picks the row layout in DebugAdapter, gm is the code
 * DebugActivity dispatches on, and the other fields are row labels.
 */
package com.quadetor.novel.gm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DebugBean(
    val itemStyle: Int,
    val gm: String,
    val funTitle: String?,
    val unitStr: String?,
    val inputHint: String?,
    val confirmStr: String?
) : Parcelable {
    /**
     * Builds a style 0 plain row whose code has no branch in DebugActivity.
     */
    constructor() : this(
        0,
        "GM_DEFAULT_UNKNOWN",
        "Feature",
        "",
        "这里只能输入数字（只允许输入纯数字）",
        "confirm"
    )
}
