/*
 * Callbacks for a tap on a floating recommendation and for its display, and either one may receive
 * null.
 */
package com.quadetor.business.widget.suspension

import com.quadetor.business.keepdata.recommended.RecommendPlaceData

interface MainPagerFlowClickListener {
    fun onFlowRecommendClick(recommendInfo: RecommendPlaceData?)
    fun onFlowRecommendShow(recommendInfo: RecommendPlaceData?)
}
