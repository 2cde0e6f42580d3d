/*
 * Screen that loads a native ad on each button press and shows it in the content container. Each
 * successful load swaps the displayed ad. The new ad's view is inflated and added, the old view is
 * removed first, and the previous ad is destroyed only after the replacement is attached. Only
 * secondNativeAd takes part in the load flow. onDestroy releases the first and second ads.
 */
package com.quadetor.business.commercialize.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.databinding.ActivityAdmobTestNativeBinding
import com.quadetor.business.databinding.LayoutAdUnifiedNativeAdmobBinding

class AdmobTestNativeActivity : BaseBindingActivity() {

    companion object {
        private const val initialIndex = 0

        /**
         * A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, because Android requires a new task
         * to start an activity from outside an activity.
         */
        fun startAdmobActivity(context: Context) {
            val intent = Intent(context, AdmobTestNativeActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        /**
         * Registers the headline, body, media and advertiser views on the root NativeAdView and
         * fills them, then calls setNativeAd last. A null body or advertiser is hidden as
         * INVISIBLE, and media is set only when present.
         */
        private fun populateNativeAdView(
            nativeAd: NativeAd, binding: LayoutAdUnifiedNativeAdmobBinding
        ) {
            binding.root.mediaView = binding.adMedia
            binding.root.headlineView = binding.adHeadline
            binding.root.bodyView = binding.adBody
            binding.root.advertiserView = binding.adAdvertiser
            binding.adHeadline.text = nativeAd.headline
            val mediaContent = nativeAd.mediaContent
            if (mediaContent != null) {
                binding.adMedia.mediaContent = mediaContent
            }
            if (nativeAd.body == null) {
                binding.adBody.visibility = View.INVISIBLE
            } else {
                binding.adBody.visibility = View.VISIBLE
                binding.adBody.text = nativeAd.body
            }
            if (nativeAd.advertiser == null) {
                binding.adAdvertiser.visibility = View.INVISIBLE
            } else {
                binding.adAdvertiser.text = nativeAd.advertiser
                binding.adAdvertiser.visibility = View.VISIBLE
            }
            binding.root.setNativeAd(nativeAd)
            val vc = mediaContent?.videoController
            // The video callback is attached only when the media really contains video.
            if (vc != null && mediaContent.hasVideoContent()) {
                vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                        super.onVideoEnd()
                    }
                }
            }
        }
    }

    private var firstNativeAd: NativeAd? = null

    private var secondNativeAd: NativeAd? = null

    private var thirdNativeAd: NativeAd? = null

    private var fourthNativeAd: NativeAd? = null
    override fun getBinding(inflater: LayoutInflater) =
        ActivityAdmobTestNativeBinding.inflate(inflater)

    override fun initView() {
    }

    override fun initData() {


        // Every click starts a new load with index 0 and a fixed ad unit id. The failure callback
        // is empty, so failed loads leave the screen unchanged.
        binding.loadAd.setOnClickListener {
            AdMobHelper.get()
                .loadNativeAllCallback(this, Pair(initialIndex, "ca-app-pub-3940256099942544/2247696110"), {

                    // The previous ad is held so it can be destroyed once its replacement is on
                    // screen.
                    val lastAd = secondNativeAd
                    // If the result's third element is null, secondNativeAd becomes null, and the
                    // old view and old ad are left as they are.
                    secondNativeAd = it.third

                    secondNativeAd?.also {
                        // The container is cleared only when an earlier ad was shown, so the first
                        // load adds to it as it is.
                        if (lastAd != null) {
                            binding.content.removeAllViews()
                        }
                        LayoutAdUnifiedNativeAdmobBinding.inflate(layoutInflater).apply {
                            populateNativeAdView(secondNativeAd!!, this)
                            binding.content.addView(root)
                        }

                        // Destroyed after the new view is added, so the old ad is released only
                        // once it is off screen.
                        lastAd?.apply {
                            this.destroy()
                        }
                    }

                }, {

                })
        }

    }

    override fun onDestroy() {
        firstNativeAd?.destroy()
        secondNativeAd?.destroy()
        super.onDestroy()
    }
}
