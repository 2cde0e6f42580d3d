/*
 * Custom layout for the shelf that shows a recommendation banner carousel and a points task card.
 * loadBanner shows the view and hides the task card. It then builds a fresh adapter and sets up
 * the banner indicator and lifecycle. It hands the data to the banner and sends page and item
 * clicks to parseRecommendIntent and tracking. updateShelfTaskAd reads the current task from
 * DailyCheckInManager; a non-empty task reveals the card with a task-specific label and refreshed
 * progress, while an empty one hides the banner. addNativeAdDeque only has an effect after
 * loadBanner has created the adapter.
 */
package com.quadetor.business.widget.shelf

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.quadetor.business.R
import com.quadetor.business.component.adapter.shelf.ShelfTopRecommendAdapter
import com.quadetor.business.component.ui.vip.TransferActivity
import com.quadetor.business.component.ui.vip.currentPoints
import com.quadetor.business.component.ui.vip.pointsQuantity
import com.quadetor.business.component.ui.vip.redeemRewardName
import com.quadetor.business.databinding.LayoutViewShelfAdRecBinding
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.listener.IShelfAdTaskListener
import com.quadetor.business.listener.IShelfRecommend
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.tools.business.parseRecommendIntent
import com.quadetor.business.track.app.uploadShelfRecClick
import com.quadetor.business.track.app.uploadShelfRecShow
import com.quadetor.business.track.uploadShelfBannerClick
import com.quadetor.business.track.uploadShelfBannerShow
import com.quadetor.business.widget.gifts.DailyCheckInManager
import com.widget.bannerview.BannerViewPager
import com.widget.bannerview.utils.BannerUtils

class ShelfAdRecView constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Inflating with this as parent attaches the layout directly to this view.
     */
    private val binding: LayoutViewShelfAdRecBinding =
        LayoutViewShelfAdRecBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until loadBanner gets non-null data, so earlier addNativeAdDeque calls are
     * silently dropped by the safe call.
     */
    private var adapter: ShelfTopRecommendAdapter? = null
    /**
     * Receives onLoadNativeAd requests that the adapter raises.
     */
    internal var listener: IShelfAdTaskListener? = null
    private val progressLabel = appString(R.string.shelf_progress)

    /**
     * Overwritten on every updateShelfTaskAd call; an empty value means no task card is shown.
     */
    var taskName = ""

    private val signInDoubleTip = appString(R.string.shelf_ad_sign_in_double_tip)
    private val adGetPointsTip = appString(R.string.shelf_ad_get_at_most_10_points_for_every_video_you_watch)

    companion object {
        // Stands in as the point count when currentPoints is null, which yields 0% progress.
        const val DEFAULT_VALUE = 0
    }

    init {
        // Tapping the task card opens TransferActivity with the source "shelf" and records a
        // banner click.
        binding.clAdBusiness.setOnClickListener {
            TransferActivity.launchTransferActivity(context, "shelf")
            uploadShelfBannerClick()
        }
    }


    fun setListener(listener: IShelfAdTaskListener) {
        this.listener = listener
    }

    fun addNativeAdDeque(nativeAdDeque: Pair<Any, Any>?) {
        adapter?.addNativeAdDeque(nativeAdDeque)
    }

    fun bannerUpdateState(isResume: Boolean = true) {
        when (isResume) {
            true -> binding.shelfBanner.onResume()
            false -> binding.shelfBanner.onPause()
        }
    }

    /**
     * Calling this again with data replaces the adapter and re-creates the banner; null data only
     * shows this view and hides the card.
     */
    fun loadBanner(lifecycle: Lifecycle, data: List<RecommendPlaceData>?) {
        this.visible()
        binding.clAdBusiness.gone()

        fun hasData(data: List<RecommendPlaceData>) = data.isNotEmpty()
        data?.let {
            adapter = ShelfTopRecommendAdapter()
            // INVISIBLE keeps the indicator's space in the layout even when the list is empty.
            val indicatorVisibility =
                if (hasData(it)) View.VISIBLE else View.INVISIBLE
            val indicatorSize = BannerUtils.dp2px(4F)
            val sliderGap = BannerUtils.dp2px(2F)
            val sliderMarginEnd = BannerUtils.dp2px(15F)
            val margin = BannerUtils.dp2px(12F)
            val normalColor = appColor(R.color.red_normal_color)
            val checkedColor = appColor(R.color.red_checked_color)
            val bannerV = binding.shelfBanner
            bannerV.visible()
            bannerV.setIndicatorVisibility(indicatorVisibility)
            bannerV.setIndicatorSliderGap(sliderGap)
            bannerV.setIndicatorSlideMode(3)
            bannerV.setIndicatorHeight(indicatorSize)
            bannerV.setIndicatorSliderWidth(indicatorSize, indicatorSize)
            bannerV.setIndicatorSliderColor(normalColor, checkedColor)
            bannerV.setScrollDuration(500)
            bannerV.registerLifecycleObserver(lifecycle)
            bannerV.setIndicatorGravity(4)
            bannerV.setIndicatorMargin(0, 0, sliderMarginEnd, margin)
            // getOrNull yields null instead of throwing when the position is outside the list.
            bannerV.setOnPageClickListener { _, position ->
                uploadShelfRecClick(it.getOrNull(position))
            }
            // The adapter must be set before create receives the page data.
            bannerV.setAdapter(adapter)
            bannerV.create(it)
            bannerV.setOnPageSwitch { pos -> uploadShelfRecShow(it.getOrNull(pos)) }
            // bookEnter and pictureEnter both navigate and record the click in the same way.
            adapter?.setListener(object : IShelfRecommend {
                override fun bookEnter(data: RecommendPlaceData) {
                    parseRecommendIntent(context, data)
                    uploadShelfRecClick(data)
                }

                override fun onLoadNativeAd() {
                    listener?.onLoadNativeAd()
                }

                override fun pictureEnter(data: RecommendPlaceData) {
                    parseRecommendIntent(context, data)
                    uploadShelfRecClick(data)
                }

            })
        }
    }

    fun updateTaskAd() {
        updateShelfTaskAd()
    }

    /**
     * Percent is points/prize*100, capped at 100, and zero or negative points give 0. For example,
     * 250 of 1000 gives 25.0, shown as "25.00%", and 1500 caps at 100. A zero prize with positive
     * points gives Infinity, which the cap also turns into 100.
     */
    fun updateProgress(points: Int, prize: Int =

        pointsQuantity
    ) {
        val progress = if (points > 0) ((points.toDouble() / prize.toDouble()) * 100).coerceAtMost(
            100.0
        ) else 0.0
        // String.format without a locale uses the device default, so the decimal separator follows
        // it.
        val progressDisplay = String.format("%.2f", progress)
        binding.let {

            with(it) {
                // toInt truncates, so 25.99 fills the bar to 25 while the text reads "25.99%".
                pbVip.progress = progress.toInt()
                tvTaskProgress.text =
                    progressDisplay.plus("%")
            }
        }
    }

    fun updateShelfTaskAd() {
        taskName = DailyCheckInManager.getTaskName()
        val binding = binding
        binding.tvPremium.text = redeemRewardName + " $progressLabel"

        if (taskName.isNotEmpty()) {
            this.visible()
            uploadShelfBannerShow()
            binding.clAdBusiness.visible()
            // Only these two names set tvTaskName; any other non-empty task keeps the previous
            // text.
            when (taskName) {

                "watch_video" -> {
                    binding.tvTaskName.text = signInDoubleTip
                }

                "watch_video_daily" -> {
                    val todayVideoGift = DailyCheckInManager.todayVideoGifts
                    // Appends "(finished/total)", such as "(3/10)"; if todayVideoGifts is null the
                    // suffix reads "(0/0)".
                    binding.tvTaskName.text = adGetPointsTip.plus(
                        "(".plus(
                            todayVideoGift?.finishedCount ?: "0"
                        ).plus("/").plus(todayVideoGift?.taskCount ?: "0").plus(")")
                    )
                }
            }
            // prize falls back to pointsQuantity here.
            updateProgress(

                currentPoints ?: DEFAULT_VALUE
            )
        } else {
            // This branch hides only the banner; the card and this view keep whatever visibility
            // they had.
            binding.shelfBanner.gone()
        }
    }
}
