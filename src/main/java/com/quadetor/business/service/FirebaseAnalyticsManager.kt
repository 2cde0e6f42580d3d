/*
 * Sends fixed-name events to Firebase Analytics through one instance obtained with appContext when
 * the object is first used. Callers supply ready-made parameter bundles, except for the
 * push-launch event, which builds its own from a book id.
 */
package com.quadetor.business.service

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.quadetor.base.tool.appContext

object FirebaseAnalyticsManager {
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(
          appContext
    )
    
    fun logMessageEvent(bookId: Long) {
        val bundle = Bundle()
        bundle.putLong("book_id", bookId)
        firebaseAnalytics.logEvent("push_launch", bundle)
    }
    
    /**
     * Logs the same bundle under two event names; the AdMob variant logs only the second.
     */
    fun logMaxAdImpressionRevenue(parameters: Bundle) {
        firebaseAnalytics.logEvent("ad_impression", parameters)
        firebaseAnalytics.logEvent("Ad_Impression_Revenue", parameters)
    }
    
    fun logMaxTotalAdsRevenue001(parameters: Bundle) {
        firebaseAnalytics.logEvent("Total_Ads_Revenue_001", parameters)
    }
    
    fun logAdmobAdImpressionRevenue(parameters: Bundle) {
        firebaseAnalytics.logEvent("Ad_Impression_Revenue", parameters)
    }
    
    fun logAdmobTotalAdsRevenue001(parameters: Bundle) {
        firebaseAnalytics.logEvent("Total_Ads_Revenue_001", parameters)
    }
}
