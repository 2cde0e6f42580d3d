/*
 * Feeds a banner of top-of-shelf recommendations, choosing a picture, book or ad layout from each
 * item's contentType and routing clicks to an IShelfRecommend listener. Native ads arrive from
 * outside through addNativeAdDeque into a first-in, first-out queue. Each ad holder takes one
 * entry from that queue when it is bound. Whenever fewer than cacheLimit entries remain, the
 * holder asks the listener to load another ad. Set the listener before the banner creates any ad
 * holder, because each ad holder's constructor calls it right away.
 */
package com.quadetor.business.component.adapter.shelf

import com.quadetor.business.tools.loadUrl
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.quadetor.base.R
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.widget.RoundedImageView
import com.quadetor.business.ad.platform.admob.native_.official.TemplateView
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.listener.IShelfRecommend
import com.quadetor.business.tools.loadPhotoOrGif
import com.widget.bannerview.BaseBannerAdapter
import com.widget.bannerview.BaseViewHolder

import kotlin.Pair
import kotlin.collections.ArrayDeque

class ShelfTopRecommendAdapter :
    BaseBannerAdapter<RecommendPlaceData>() {
    /**
     * Only the second value of each pair is used, as the ad View to show. Entries may be null;
     * showNative treats a null entry the same as an empty queue, even though that entry has
     * already been removed.
     */
    private val nativeAdQueue = ArrayDeque<Pair<Any?, Any?>?>()
    /**
     * With a limit of 2, taking an ad from a queue of 2 leaves 1, which triggers one more load
     * request.
     */
    private val cacheLimit = 2
    @JvmField var listener: IShelfRecommend? = null

    override fun getViewType(position: Int): Int {
        // A contentType other than these three uses the picture layout.
        return when (dataList[position].contentType) {
            "PICTURE" -> 0
            "BOOK" -> 1
            "AD" -> 2
            else -> 0
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            0 -> com.quadetor.business.R.layout.layout_item_shelf_top_picture_recommend
            1 -> com.quadetor.business.R.layout.layout_item_shelf_top_book_recommend
            // View types outside 0 to 2 fall back to the ad layout, and createViewHolder likewise
            // makes an ad holder for them.
            2 -> com.quadetor.business.R.layout.layout_item_shelf_top_ad
            else -> com.quadetor.business.R.layout.layout_item_shelf_top_ad
        }
    }

    override fun bindData(
        holder: BaseViewHolder<RecommendPlaceData>, data: RecommendPlaceData, position: Int, pageSize: Int
    ) {
        if (holder is PictureRecommendBannerVH) {
            holder.imagePicture?.apply {
                loadPhotoOrGif(
                    data.imageUrl,
                    null,
                    R.drawable.photo_place_holder_large_p
                )
                setOnClickListener { listener?.pictureEnter(data) }
            }
        } else if (holder is BookRecommendBannerVH) {
            holder.bookCover?.loadUrl(data.imageUrl)
            holder.tvBookName?.text = data.bookName
            // Produces text such as "Name · Fantasy" from the author name and the genre.
            holder.tvAuthorClassify?.text = "${data.authorName} · ${data.genre}"
            holder.tvShelfGo?.setOnClickListener { listener?.bookEnter(data) }
        } else if (holder is AdRecommendBannerVH) {
            holder.showNative()
        }
    }

    override fun createViewHolder(
        parent: ViewGroup, itemView: View, viewType: Int
    ): BaseViewHolder<RecommendPlaceData> {
        return when (viewType) {
            0 -> PictureRecommendBannerVH(itemView)
            1 -> BookRecommendBannerVH(itemView)
            2 -> AdRecommendBannerVH(itemView)
            else -> {
                AdRecommendBannerVH(itemView)
            }
        }
    }

    @Synchronized
    fun getNativeAd(): Pair<Any?, Any?>? {
        return if (nativeAdQueue.isNotEmpty()) nativeAdQueue.removeAt(0) else null
    }

    /**
     * Adds to the end of the queue, so ads are shown in the order they were supplied.
     */
    fun addNativeAdDeque(data: Pair<Any?, Any?>?) {
        nativeAdQueue.add(data)
    }

    fun setListener(listener: IShelfRecommend) {
        this.listener = listener
    }

    inner class PictureRecommendBannerVH(itemView: View) :
        BaseViewHolder<RecommendPlaceData>(itemView) {
        var imagePicture: ImageView? = findViewById(com.quadetor.business.R.id.shelf_top_picture)
    }

    inner class BookRecommendBannerVH(itemView: View) :
        BaseViewHolder<RecommendPlaceData>(itemView) {
        var bookCover: RoundedImageView? = findViewById(com.quadetor.business.R.id.book_cover)
        var tvBookName: TextView? = findViewById(com.quadetor.business.R.id.tv_book_name)
        var tvAuthorClassify: TextView? = findViewById(com.quadetor.business.R.id.tv_author_classify)
        var tvShelfGo: TextView? = findViewById(com.quadetor.business.R.id.tv_shelf_go)
    }

    inner class AdRecommendBannerVH(itemView: View) :
        BaseViewHolder<RecommendPlaceData>(itemView) {
        var templateView: TemplateView? = findViewById(com.quadetor.business.R.id.ad_template)
        var adContainer: FrameLayout? = findViewById(com.quadetor.business.R.id.ad_container)

        init {
            // Each ad holder requests one ad as soon as it is created, before its first bind, so
            // the queue starts filling early.
            listener?.onLoadNativeAd()
        }

        fun showNative() {
            // In debug builds, logs the current number of cached ads.
            val message = "当前缓存数量：${nativeAdQueue.size}"
            if (isDebugModel()) {
                Log.e("商业化广告", message)
            }
            val adItem = getNativeAd()
            if (adItem != null) {
                // A pair whose View is null shows nothing and does not request a refill.
                if (adItem.second != null) {
                    val adView = adItem.second as View
                    adContainer?.removeAllViews()
                    // A View can have only one parent, and adding it while it is still attached
                    // elsewhere would throw, so it is detached first.
                    adView.parent?.let { (it as ViewGroup).removeView(adView) }
                    adContainer?.addView(adView)
                    if (nativeAdQueue.size < cacheLimit) {
                        listener?.onLoadNativeAd()
                    }
                }
            } else {
                // 无广告时，检查缓存池是否需要补充
                if (nativeAdQueue.size < cacheLimit) {
                    listener?.onLoadNativeAd()
                }
            }
        }
    }

}
