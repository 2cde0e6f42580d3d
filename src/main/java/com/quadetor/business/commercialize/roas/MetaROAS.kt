/*
 * Reports an ad-view revenue amount in USD to two places. uploadAFMetaROAS logs an "af_ad_view"
 * event with the revenue to the Facebook app events logger, then passes the same ad type and
 * revenue to uploadAfROAS. uploadAfROAS sends a matching AppsFlyer event.
 */
package com.quadetor.business.commercialize.roas

import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.facebook.appevents.AppEventsLogger
import com.quadetor.base.tool.appContext

fun uploadAFMetaROAS(afAdType: String,revenue :Double) {
    val logger = AppEventsLogger.newLogger(appContext)
    val params = Bundle().apply {
        putString("fb_currency", "USD")
    }
    logger.logEvent("af_ad_view", revenue,params)
    uploadAfROAS(afAdType, revenue)
}

fun uploadAfROAS(afAdType:String,revenue:Double){
    // Any throwable raised while building or sending the AppsFlyer event is caught and dropped.
    // The listener also does nothing on success or error, so no outcome ever reaches the caller.
    try{
        val b = hashMapOf<String, Any>("af_currency" to "USD")
        b["af_adrev_ad_type"] = afAdType
        b["af_revenue"] = revenue
        //上传数据
        AppsFlyerLib.getInstance().logEvent(appContext, "af_ad_view", b
            , object : AppsFlyerRequestListener {
                override fun onSuccess() {
                }

                override fun onError(code: Int, message: String) {
                }

            })
    }catch (e:Throwable){
    }
}
