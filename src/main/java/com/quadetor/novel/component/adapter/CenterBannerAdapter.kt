/*
 * Binds home recommendation entries into banner pages that show either a book cover or a native ad
 * view. The adapter keeps one ad pair that every ad page reads. refreshNativeAd stores the pair
 * and rebinds every page with the "REFRESH_NATIVE_AD" payload, and only ad pages react to that
 * payload. Full binds go through bindItem, which picks the cover or the ad by itemType. The holder
 * detaches the ad View from its current parent before adding it to its own container, because a
 * View can have only one parent.
 */
package com.quadetor.novel.component.adapter

import com.quadetor.business.tools.loadUrl
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quadetor.base.widget.RoundedImageView
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.HomeRecEntity
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.novel.R
import com.widget.bannerview.BaseBannerAdapter
import com.widget.bannerview.BaseViewHolder

class CenterBannerAdapter : BaseBannerAdapter<HomeRecEntity>() {

    /**
     * Shared ad for all ad pages. Only its second element is read, and it must be a View. A null
     * pair or a null second element makes ad pages hide their container.
     */
    private var nativeAd: Pair<*, *>? = null

    override fun bindData(
        holder: BaseViewHolder<HomeRecEntity>,
        data: HomeRecEntity,
        position: Int,
        pageSize: Int
    ) {
        bindItem(holder, data)
    }

    override fun bindData(
        holder: BaseViewHolder<HomeRecEntity>,
        data: HomeRecEntity,
        position: Int,
        pageSize: Int,
        payloads: MutableList<Any?>
    ) {
        // An empty payload list means a full rebind, handled the same way as the four-argument
        // overload.
        if (payloads.isNullOrEmpty()) {
            bindItem(holder, data)
        } else {
            // Payloads are compared by their string form, and any other payload leaves the page as
            // it is. Cover pages ignore the ad payload, so only itemType 1 pages re-attach the ad.
            payloads.map { it.toString() }.forEach { payload ->
                if (payload == "REFRESH_NATIVE_AD") {
                    if (data.itemType == 1 && holder is RecommendBannerVH) {
                        holder.handleNativeAd(nativeAd)
                    }
                }
            }
        }
    }

    fun bindItem(holder: BaseViewHolder<HomeRecEntity>, data: HomeRecEntity) {
        val itemType = data.itemType
        val bookDetail = data.data
        // A cover page also needs non-null book data. An entry of type 0 with null data, or of a
        // type other than 0 and 1, matches neither branch and leaves the holder unchanged.
        if (itemType == RecommendBannerVH.DEFAULT_TYPE && holder is RecommendBannerVH && bookDetail != null) {
            holder.handleBookCover(bookDetail)
        } else if (itemType == 1 && holder is RecommendBannerVH) {
            holder.handleNativeAd(nativeAd)
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): BaseViewHolder<HomeRecEntity> {
        // All view types get this holder and the single layout below, so one holder class serves
        // both cover pages and ad pages.
        return RecommendBannerVH(itemView)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_item_slide_mode
    }

    fun refreshNativeAd(ad: Pair<*, *>?) {
        nativeAd = ad
        notifyAdChanged()
    }

    fun notifyAdChanged() {
        // Nothing is sent when the adapter is empty. With 5 items, positions 0 to 4 are rebound
        // with the payload.
        if (itemCount > 0) {
            notifyItemRangeChanged(0, itemCount, "REFRESH_NATIVE_AD")
        }
    }

    class RecommendBannerVH(itemView: View) : BaseViewHolder<HomeRecEntity>(itemView),
        IRefreshNativeListener {
        companion object {
            const val DEFAULT_TYPE = 0
        }

        /**
         * Both lookups may return null, and each use below is null-safe.
         */
        private val bannerImage: RoundedImageView? = findViewById(R.id.banner_image)
        private val adContainer: FrameLayout? = findViewById(R.id.fl_ad_container)

        init {
            // Posting runs the adjuster on the image's message queue after the current pass rather
            // than inside the constructor.
            bannerImage?.post(BannerHeightAdjuster(bannerImage))
        }


        fun handleBookCover(data: BookDetail) {
            bannerImage?.loadUrl(data.cover)
            // Hiding the container keeps a recycled holder that last showed an ad from showing it
            // over a cover.
            adContainer?.gone()
        }

        fun handleNativeAd(nativeAd: Pair<*, *>?) {
            if (nativeAd != null && nativeAd.second != null) {
                try {
                    // 安全地转换
                    val adView = nativeAd.second as View
                    val parent = adView.parent

                    // 如果已经有容器，先移除
                    if (parent is ViewGroup) {
                        // Without this, addView would throw because the View already has a parent.
                        // Since the same ad View is shared, this moves it out of another page's
                        // container and into this one.
                        parent.removeView(adView)
                    }

                    // 清空并添加广告
                    adContainer?.removeAllViews()
                    adContainer?.addView(adView)
                    adContainer?.visible()
                } catch (e: Exception) {
                    e.printStackTrace()
                    adContainer?.gone()
                }
            } else {
                // Covers both a null pair and a null second element.
                adContainer?.gone()
            }
        }

        override fun refreshNativeAd(nativeAd: Pair<*, *>?) {
            handleNativeAd(nativeAd)
        }
    }

    interface IRefreshNativeListener {
        fun refreshNativeAd(nativeAd: Pair<*, *>?)
    }
}
