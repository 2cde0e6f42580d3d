/*
 * Shows a full-screen AdMob native ad and lets the user close it only after a three-second
 * countdown. The ad is handed in through addNativeAd, and loadData reads it once when it fills the
 * views, so an ad added after that is not shown. The close control adFishing starts hidden, and
 * the timer's onFinish makes it visible. Clicking it reports onAdDismiss to the listener set
 * through setListener. onDestroyView cancels the timer and drops the ad reference.
 */
package com.quadetor.business.commercialize.ui

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.quadetor.base.base.BaseBindingFragment
import com.quadetor.business.databinding.AdAdmobFragmentFullNativeAdBinding
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.invisible
import com.quadetor.business.tools.visible

class AdmobFullNativeAdFragment : BaseBindingFragment<AdAdmobFragmentFullNativeAdBinding>() {

    private var nativeAd: NativeAd? = null

    private var listener: AdmobFullNativeAListener? = null

    interface AdmobFullNativeAListener {
        fun onAdDismiss(revenue: Double)
    }

    fun addNativeAd(adInfo: Pair<Any?, Any?>?) {
        // Only a second element that is a NativeAd is kept. A null pair, a null second element or
        // another type leaves the earlier ad unchanged.
        adInfo?.second?.let { it as? NativeAd }?.let { this.nativeAd = it }
    }

    override fun getBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = AdAdmobFragmentFullNativeAdBinding.inflate(inflater, container, false)

    override fun loadData() {
        // Hidden until the countdown below finishes.
        binding.innerLayout.adFishing.gone()
        // With no ad, the views stay unfilled, but the close timer still runs.
        nativeAd?.also {
            binding.innerLayout.nativeAdView.apply {
                // These asset views are registered on the NativeAdView before populateNativeAdView
                // calls setNativeAd, so the SDK ties clicks and impressions to them.
                mediaView = binding.innerLayout.adMedia
                headlineView = binding.innerLayout.adHeadline
                callToActionView = binding.innerLayout.adCallToAction
                populateNativeAdView(this, it)
            }
        }

        // 消费根布局点击
        binding.root.setOnClickListener {
        }

        binding.innerLayout.adFishing.setOnClickListener {
            // The revenue passed is the fixed value 1.0 and does not come from the ad.
            listener?.onAdDismiss(1.0)
        }

        // Runs 3000 ms and ticks every 1000 ms. onTick does nothing, so the only effect is
        // revealing the close button after three seconds.
        countDownTimer = object : CountDownTimer(3 * 1000, 1 * 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                binding.innerLayout.adFishing.visible()
            }
        }.start()
    }


    /**
     * Kept so that onDestroyView can cancel a pending onFinish before it touches the destroyed
     * view's binding.
     */
    var countDownTimer: CountDownTimer? = null

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        nativeAd = null
    }

    fun setListener(listener: AdmobFullNativeAListener) {
        this.listener = listener
    }

    /**
     * A body or call to action that is null or empty is made invisible, which keeps its layout
     * space, and its text is cleared. A missing icon uses gone instead, which removes the icon
     * from the layout.
     */
    private fun populateNativeAdView(adView: NativeAdView, nativeAd: NativeAd) {
        adView.apply {
            setNativeAd(nativeAd)
            binding.innerLayout.adHeadline.text = nativeAd.headline
            binding.innerLayout.adMedia.setMediaContent(nativeAd.mediaContent)
            if (nativeAd.body?.isNotEmpty() == true) {
                binding.innerLayout.adBody.visible()
                binding.innerLayout.adBody.text = nativeAd.body
            } else {
                binding.innerLayout.adBody.invisible()
                binding.innerLayout.adBody.text = ""
            }
            if (nativeAd.callToAction?.isNotEmpty() == true) {
                binding.innerLayout.adCallToAction.visible()
                binding.innerLayout.adCallToAction.text = nativeAd.callToAction
            } else {
                binding.innerLayout.adCallToAction.invisible()
                binding.innerLayout.adCallToAction.text = ""
            }
            if (nativeAd.icon != null) {
                binding.innerLayout.adAppIcon.setImageDrawable(
                    nativeAd.icon?.drawable
                )
                // Clips the icon drawable to the view's outline shape.
                binding.innerLayout.adAppIcon.clipToOutline = true
            } else {
                binding.innerLayout.adAppIcon.gone()
            }
        }
        val videoController = nativeAd.mediaContent?.videoController
        if (videoController != null) {
            videoController.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
        }
    }
}
