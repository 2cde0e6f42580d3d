/*
 * Closed set of final outcomes that MaxSdkManager delivers through IMaxRequestListener.onResult.
 */
package com.brinelin.novel.max

sealed class MaxRequestResult {
    object OnReward : MaxRequestResult()
    object OnNoneReward : MaxRequestResult()
    object Timeout : MaxRequestResult()
    object LoadFailed : MaxRequestResult()
}
