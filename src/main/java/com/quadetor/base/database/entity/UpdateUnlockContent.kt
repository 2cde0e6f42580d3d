/*
 * Same fields as UpdateContent, plus an unLocked flag that is true when left out.
 */
package com.quadetor.base.database.entity

data class UpdateUnlockContent(
    val bookId: Long,
    val chapterId: Long,
    val content: String,
    val unLocked: Boolean = true
)
