/*
 * Bundles a chapter, its position and a flag that defaults to false.
 */
package com.quadetor.read.keepdata

import com.quadetor.base.database.entity.BookChapter

data class UnlockPassData(
    val position: Int,
    val chapter: BookChapter,
    val isSpecialUnLockState: Boolean = false
)
