/*
 * Has the same shape as the page-turning data: a single reassignable from string.
 */
package com.quadetor.read.keepdata

data class ReadSlideNativeAreaSubData(
  var from: String
)
