/*
 * Plain holder, not a Room table, pairing chapter content with its ad-unlock flag.
 */
package com.quadetor.base.database.entity

data class UpdateAdUnlockContent(
    val bookId: Long, val chapterId: Long, val content: String, val advertUnLocked: Boolean
)
