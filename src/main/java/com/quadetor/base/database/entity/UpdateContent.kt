/*
 * Carries chapter text with the book and chapter ids that locate it; all three are required.
 */
package com.quadetor.base.database.entity

data class UpdateContent(
    val bookId: Long,
    val chapterId: Long,
    val content: String,
)
