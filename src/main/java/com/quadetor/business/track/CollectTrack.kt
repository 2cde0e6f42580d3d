/*
 * Three shelf-adding events sent through ThinkingManager.track with no properties: a retry, a
 * retry success and a plain success.
 */
package com.quadetor.business.track

fun uploadShelfRetry() {
    ThinkingManager.track("add_new_shelf_retry", null)
}

fun uploadShelfRetrySuccess() {
    ThinkingManager.track("add_new_shelf_retry_success", null)
}

fun uploadShelfSuccess() {
    ThinkingManager.track("add_new_shelf_success", null)
}
