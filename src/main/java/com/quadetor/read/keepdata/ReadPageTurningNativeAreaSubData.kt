/*
 * Holds one from string, which can be reassigned after the object is built.
 */
package com.quadetor.read.keepdata

data class ReadPageTurningNativeAreaSubData(
  var from: String
)
