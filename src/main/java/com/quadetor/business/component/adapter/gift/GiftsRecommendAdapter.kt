/*
 * Shows recommendation slots in a banner as picture, book or native-ad pages. a() turns each
 * item's contentType into a view type, and getLayoutId and createViewHolder turn that into a
 * layout and a holder. bindData then fills whichever holder it gets. Native ad views are handed in
 * through addNativeAdDeque and kept in a first-in-first-out deque. Each ad holder takes one when
 * bound and asks the listener for more while fewer than two are queued. Set the listener before
 * holders are created, because ad holders ask for a load as soon as they are built.
 */
package com.quadetor.business.component.adapter.gift

import com.quadetor.business.tools.loadUrl
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.quadetor.base.R
import com.quadetor.base.widget.RoundedImageView
import com.quadetor.business.ad.platform.admob.native_.official.TemplateView
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.tools.loadPhotoOrGif
import com.widget.bannerview.BaseBannerAdapter
import com.widget.bannerview.BaseViewHolder

class GiftsRecommendAdapter : BaseBannerAdapter<RecommendPlaceData>() {
    @JvmField var listener: OnItemGiftsRecommendListener? = null
    /**
     * Only the second element of each pair is read, and it is cast to View. The first element is
     * never used here. Null entries can be queued.
     */
    private val nativeAdDeque: ArrayDeque<Pair<Any?, Any?>?> = ArrayDeque()
    /**
     * Refill threshold: a load is requested whenever fewer than this many ads remain queued after
     * a bind.
     */
    private val nativeAdPreloadCount: Int = 2

    fun setOnItemGiftsRecommendListener(listener: OnItemGiftsRecommendListener) {
        this.listener = listener
    }

    /**
     * Removes and returns the oldest queued ad, or null when the deque is empty. A queued null
     * entry also comes back as null, which showNative handles the same as an empty deque.
     */
    @Synchronized
    fun getNativeAd(): Pair<Any?, Any?>? {
        return if (nativeAdDeque.isNotEmpty()){
            nativeAdDeque.removeAt(0)
        }else {
            null
        }
    }

    fun addNativeAdDeque(pair: Pair<Any?, Any?>?) {
        nativeAdDeque.add(pair)
    }

    override fun bindData(
        holder: BaseViewHolder<RecommendPlaceData>,
        data: RecommendPlaceData,
        position: Int,
        payloads: Int
    ) {
        when (holder) {
            is PictureRecommendBannerVH -> {
                // If the layout has no picture view, binding stops here and no click listener is
                // attached.
                val shelfTopPicture = holder.imagePicture ?: return
                shelfTopPicture.loadPhotoOrGif(
                    data.imageUrl, null, R.drawable.photo_place_holder_large_p
                )
                shelfTopPicture.setOnClickListener {
                    listener?.onClickPicture(data)
                }
            }

            is BookRecommendBannerVH -> {
                holder.bookCover?.loadUrl(data.imageUrl)
                holder.tvBookName?.text = data.bookName
                // Joins author and genre with a middle dot, for example "Ann · Fantasy".
                holder.tvAuthorClassify?.text = "${data.authorName} · ${data.genre}"
                holder.tvShelfGo?.setOnClickListener {
                    listener?.onClickBookGo(data)
                }
            }

            is AdRecommendBannerVH -> {
                holder.showNative()
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            VIEW_TYPE_PICTURE -> com.quadetor.business.R.layout.layout_item_shelf_top_picture_recommend
            VIEW_TYPE_BOOK -> com.quadetor.business.R.layout.layout_item_task_center_book_recommend
            else -> com.quadetor.business.R.layout.layout_item_shelf_top_ad
        }
    }

    // Maps the item's content type to its view type
    override fun a(position: Int): Int {
        // i is the base adapter's item list; the item at this position picks the page type.
        return when (i[position].contentType) {
            "PICTURE" -> {
                VIEW_TYPE_PICTURE
            }

            "BOOK" -> {
                VIEW_TYPE_BOOK
            }

            "AD" -> {
                VIEW_TYPE_AD
            }

            else -> VIEW_TYPE_PICTURE
        }

    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): BaseViewHolder<RecommendPlaceData> {
        return when (viewType) {
            VIEW_TYPE_PICTURE -> {
                PictureRecommendBannerVH(itemView)
            }

            VIEW_TYPE_BOOK -> {
                BookRecommendBannerVH(itemView)
            }

            VIEW_TYPE_AD -> {
                AdRecommendBannerVH(itemView)
            }

            else -> {
                AdRecommendBannerVH(itemView)
            }
        }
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
            // Building an ad holder asks for an ad before any bind happens, so one holder triggers
            // one request. Nothing is requested if no listener is set.
            this@GiftsRecommendAdapter.listener?.onLoadNativeAd()
        }

        /**
         * Pops one ad per bind, so rebinding the same holder shows the next queued ad rather than
         * the previous one.
         */
        fun showNative() {
            val nativeAd = getNativeAd()
            if (nativeAd != null) {
                // A popped entry whose second element is null is dropped with no reload request.
                nativeAd.second?.let {
                    val view = it as View
                    adContainer?.removeAllViews()
                    // A View can have only one parent, so the ad is detached from any earlier
                    // container first. Without this, addView would throw IllegalStateException.
                    view.parent?.let { parent ->
                        (parent as ViewGroup).removeView(view)
                    }
                    adContainer?.addView(view)
                    // The size is checked after the pop. For example, 2 queued, 1 taken, 1 left is
                    // below 2, so a load is requested.
                    if ((nativeAdDeque.size < nativeAdPreloadCount)) {
                        this@GiftsRecommendAdapter.listener?.onLoadNativeAd()
                    }
                }
            } else {
                // With nothing queued, the container keeps whatever it showed before, and a load
                // is requested.
                if (nativeAdDeque.size < nativeAdPreloadCount) {
                    this@GiftsRecommendAdapter.listener?.onLoadNativeAd()
                }
            }
        }
    }

    /**
     * Host callbacks for clicks and ad loading. The adapter fills its deque only through
     * addNativeAdDeque.
     */
    interface OnItemGiftsRecommendListener {
        fun onClickPicture(data: RecommendPlaceData)
        fun onClickBookGo(data: RecommendPlaceData)
        fun onLoadNativeAd()
    }

    companion object {
        /**
         * Values returned by a() and read by getLayoutId and createViewHolder.
         */
        private const val VIEW_TYPE_PICTURE: Int = 0 //圖片
        private const val VIEW_TYPE_BOOK: Int = 1 // 書籍
        private const val VIEW_TYPE_AD: Int = 2 // 廣告
    }


}
