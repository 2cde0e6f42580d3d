/*
 * Declares the client contract for attribution, web launching, event uploads, device and user
 * state queries, and SDK setup. The four suspend methods each take a Web2AppHost and return a
 * nullable result, so they must run inside a coroutine and callers must handle null.
 * startWebActivity, onAppSchemeCallback and initMaxSdk take a Context supplied by the caller.
 */
package com.brinelin.novel

import android.content.Context
import android.net.Uri
import com.brinelin.novel.af.AttributionConfig
import com.brinelin.novel.af.AttributionResultListener
import com.brinelin.novel.callback.NovelAppListener
import com.brinelin.novel.event.PaymentParams
import com.brinelin.novel.keep.AdsValues
import com.brinelin.novel.keep.AppSubEventResult
import com.brinelin.novel.keep.Web2AppClipboard
import com.brinelin.novel.web.AppScheme
import com.brinelin.novel.web2app.Web2AppHost

interface UNClient {

    /**
     * Returns Unit, so any attribution outcome must come back through the result listener.
     */
    fun startAttribution(
        config: AttributionConfig,
        zone: String,
        result: AttributionResultListener,
    )

    /**
     * 公共方法
     */
    fun registerNovelListener(listener: NovelAppListener)

    /**
     * 公共方法
     */
    fun startWebActivity(context: Context, url: String, targetFrom: String)

    /**
     * 公共方法
     */
    fun host(): String

    fun isSecondAttribution(): Boolean

    fun onAppSchemeCallback(context: Context, type: AppScheme)

    fun getLastAttributionTime(): Long

    fun hasCheckDeviceRegister(): Boolean

    suspend fun uploadUserSubEvent(host: Web2AppHost,params: PaymentParams): AppSubEventResult?

    suspend fun uploadUserSubDelayEvent(host: Web2AppHost,params: PaymentParams): AppSubEventResult?

    suspend fun requestUploadIAAEvent(host: Web2AppHost,adsValues: AdsValues): Any?

    fun startNumberSearchAttribution(data: NumberSearchData)


    fun isOldUserDevice(): Boolean

    fun canUpdateEventCampaign(): Boolean

    fun getWeb2AppClipboard(): Web2AppClipboard?

    fun launchMetaDeeplink(data: Uri,isColdStart : Boolean,isFirstInit : Boolean)

    fun uploadIPServer()

    fun logoutOrDeleteAccountSuccess()

    fun initMaxSdk(context: Context)

    /**
     * The result type is Any?, so callers get no typed payload and must cast it.
     */
    suspend fun requestBindUserUUIDEvent(host: Web2AppHost): Any?


}
