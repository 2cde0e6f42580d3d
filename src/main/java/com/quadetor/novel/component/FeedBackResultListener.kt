/*
 * One class serves two screens: as a fragment result listener it sends an ad result to
 * BookTokMainActivity's home ad view model, and as a photo counter it updates FeedBackActivity's
 * count label. The activity is cast to the screen each callback needs, so registering it on the
 * wrong activity throws ClassCastException.
 */
package com.quadetor.novel.component

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.quadetor.base.tool.logD
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.keepdata.AdsHomeBusiness
import com.quadetor.novel.listener.IPhotoCountListener

class FeedBackResultListener(private val activity: BaseBindingActivity<*>, private val type: Int) : FragmentResultListener, IPhotoCountListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            // Type 0 sends a default AdsHomeBusiness; any other type sends the doubled video-gift
            // ad marked as coming from the shelf.
            0 -> {
                activity as BookTokMainActivity
                activity.homeAdViewModel.handleAdsHomeBusiness(activity, AdsHomeBusiness())
            }

            else -> {
                logD("[208任务中心] Home - Shelf - Video Gifts - Double ", "客户端业务日志")

                activity as BookTokMainActivity
                activity.homeAdViewModel.handleAdsHomeBusiness(activity, AdsHomeBusiness(AdsHomeBusiness.MAIN_ADS_VIDEO_GIFTS_DOUBLE, "SHELF"))
            }
        }
    }


    /**
     * The count is shown over three, e.g. 2 gives "2/3".
     */
    override fun onPhotoCountTip(count: Int) {
        (activity as FeedBackActivity).binding.imgCom.text = "$count/3"
    }
}
