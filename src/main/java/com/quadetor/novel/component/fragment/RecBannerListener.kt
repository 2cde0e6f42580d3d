/*
 * Handles clicks on the short recommend banner: book and picture clicks alike log a short-rec
 * click and open the item through parseRecommendIntent, but only while the fragment still has a
 * context.
 */
package com.quadetor.novel.component.fragment

import com.quadetor.business.component.adapter.gift.ShortRecAdapter
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.tools.business.parseRecommendIntent
import com.quadetor.business.track.app.uploadTaskShortRecClick

class RecBannerListener(private val fragment: GiftFragment) : ShortRecAdapter.OnItemResListener {
    override fun onClickBookGo(data: RecommendPlaceData) {
        fragment.context?.let {
            uploadTaskShortRecClick(data)
            parseRecommendIntent(it, data)
        }
    }

    override fun onClickPicture(data: RecommendPlaceData) {
        fragment.context?.let {
            uploadTaskShortRecClick(data)
            parseRecommendIntent(it, data)
        }
    }
}
