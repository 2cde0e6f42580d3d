/*
 * Handles clicks on the gifts recommend banner: book and picture clicks both log a recommend click
 * and open the item through parseRecommendIntent, and a native ad request is forwarded to
 * adViewModel.loadNativeAd.
 */
package com.quadetor.novel.component.fragment

import com.quadetor.business.component.adapter.gift.GiftsRecommendAdapter
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.tools.business.parseRecommendIntent
import com.quadetor.business.track.app.uploadTaskRecClick

class GiftsRecBannerListener(private val fragment: GiftFragment) :
    GiftsRecommendAdapter.OnItemGiftsRecommendListener {
    override fun onClickBookGo(data: RecommendPlaceData) {
        // context is null once the fragment is detached, and then the click is dropped without
        // tracking.
        fragment.context?.let {
            uploadTaskRecClick(data)
            parseRecommendIntent(it, data)
        }
    }

    override fun onClickPicture(data: RecommendPlaceData) {
        fragment.context?.let {
            uploadTaskRecClick(data)
            parseRecommendIntent(it, data)
        }
    }

    override fun onLoadNativeAd() {
        fragment.adViewModel.loadNativeAd()
    }
}
