/*
 * Shelf recommendation callback with book and picture entry hooks that share one data type, plus a
 * native-ad load hook.
 */
package com.quadetor.business.listener

import com.quadetor.business.keepdata.recommended.RecommendPlaceData

interface IShelfRecommend {
    fun bookEnter(data: RecommendPlaceData)

    fun pictureEnter(data: RecommendPlaceData)

    fun onLoadNativeAd()
}
