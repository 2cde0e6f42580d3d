/*
 * AppsFlyer attribution callbacks, whose results may be null.
 */
package com.brinelin.novel.af

interface IAppsFlyerListener {
    fun onSuccess(attributionInfo: AttributionResultInfo?)
    fun onFailed(msg: String?)
    fun onPushApiSuccess(attributionInfo: AttributionResultInfo?)
}
