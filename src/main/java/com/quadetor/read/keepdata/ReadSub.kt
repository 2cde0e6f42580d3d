/*
 * Pairs optional slide and page-turn data, and either one defaults to null when omitted.
 */
package com.quadetor.read.keepdata

data class ReadSub(
  val slideSub: ReadSlideNativeAreaSubData? = null,
  val pageTurn: ReadPageTurningNativeAreaSubData? = null
)
