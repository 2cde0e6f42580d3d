/*
 * Storage key names, plus the time thresholds in milliseconds after which the ad-removal offer
 * dialog may appear.
 */
package com.quadetor.business.component.dialog.vips.ad

const val STORAGE_KEY_MORE_AD = "HAVE_MORE_AD_DIALOG"
const val STORAGE_KEY_MORE_AD_ADD_UP_TIME = "TIME_MORE_AD_ADD_UP"
const val STORAGE_KEY_WATCH_AD_TIME = "WATCH_AD_TIME"

//5分钟弹窗
object MoreAdKey {
    //超过5分钟运营弹窗
    const val MORE_AD_MINUTE: Long = 5 * 60 * 1000

    //超过1分钟运营弹窗
    const val MORE_AD_DEBUG_MINUTE: Long = 60 * 1000
}
