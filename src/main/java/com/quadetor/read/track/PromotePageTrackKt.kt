/*
 * Entry point for promote-page tracking that takes a source type, a source activity and a style,
 * which defaults to "page".
 */
package com.quadetor.read.track

fun trackPromotePage(fromType: String, fromActivity: String, fromStyle: String = "page") {
}
