/*
 * Couples a position and a chapter with a from string that can be reassigned.
 */
package com.quadetor.read.keepdata

import com.quadetor.base.database.entity.BookChapter

data class ReadSubPassData(
  val position: Int,
  val chapter: BookChapter,
  var from: String
)
