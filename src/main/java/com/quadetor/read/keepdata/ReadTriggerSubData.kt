/*
 * Holds one reassignable from string, like the other sub data classes.
 */
package com.quadetor.read.keepdata

data class ReadTriggerSubData(
  var from: String
)
