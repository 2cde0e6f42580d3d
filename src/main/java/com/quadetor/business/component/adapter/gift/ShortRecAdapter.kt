/*
 * Banner adapter that shows recommendation entries as picture, book or ad pages. Each entry's
 * contentType gives a view type from a(). That number then picks both the layout in getLayoutId
 * and the holder class in createViewHolder, so the three mappings must stay in step. bindData
 * fills picture and book holders and forwards their clicks to itemResListener. Ad holders get no
 * data from bindData; their view is inserted through putNativeAd.
 */
package com.quadetor.business.component.adapter.gift

import com.quadetor.business.tools.loadUrl
import android.app.Activity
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

import kotlin.Pair

/**
 * 书架的banner
 */
class ShortRecAdapter(var activity: Activity) : BaseBannerAdapter<RecommendPlaceData>() {
    // 条目点击回调
    @JvmField var itemResListener: OnItemResListener? = null


    /**
     * Casts the entry at position and maps its contentType to 0, 1 or 2. Any other value, such as
     * "VIDEO", falls to 0 and renders as a picture.
     */
    override fun a(position: Int): Int {
        //先判断类型
        return when ((i[position] as RecommendPlaceData).contentType) {
            "PICTURE" -> 0
            "BOOK" -> 1
            "AD" -> 2
            else -> 0
        }
    }

    /**
     * Dispatches on the holder's class, not on viewType. Ad holders and any other holder reach the
     * empty branch and are left unchanged.
     */
    override fun bindData(holder: BaseViewHolder<RecommendPlaceData>, `data`: RecommendPlaceData, position: Int, pageSize: Int) {
        when (holder) {
            is PictureRecommendBannerVH -> {
                // If the view was not found, run is skipped, so no image is loaded and no click is
                // wired.
                holder.imagePicture?.run {
                    loadPhotoOrGif(data.imageUrl, null, R.drawable.photo_place_holder_large_p)
                    // The listener is read when the click happens, so a listener set after binding
                    // still receives clicks. While it is null, clicks do nothing.
                    setOnClickListener { itemResListener?.onClickPicture(data) }
                }
            }
            is BookRecommendBannerVH -> {
                holder.bookCover?.loadUrl(data.imageUrl)
                holder.tvBookName?.text = data.bookName
                // For example, author "Ann" and genre "Fantasy" show as "Ann · Fantasy". A null
                // field would appear as the word null.
                holder.tvAuthorClassify?.text = "${data.authorName} · ${data.genre}"
                // 上架书籍入口
                holder.tvShelfGo?.setOnClickListener { itemResListener?.onClickBookGo(data) }
            }
            else -> {

            }
        }
    }

    /**
     * Looks up its image view once, at construction, and reuses it for every bind.
     */
    inner class PictureRecommendBannerVH(itemView: View) : BaseViewHolder<RecommendPlaceData>(itemView) {
        var imagePicture: ImageView? = null

        init {
            imagePicture = findViewById(com.quadetor.business.R.id.shelf_top_picture)
        }

    }

    /**
     * Holder for the book page; all four views are resolved once in init.
     */
    inner class BookRecommendBannerVH(itemView: View) : BaseViewHolder<RecommendPlaceData>(itemView) {

        var bookCover: RoundedImageView? = null // 书封面
        var tvBookName: TextView? = null // 书名称
        var tvAuthorClassify: TextView? = null // 作者 - 分类
        var tvShelfGo: TextView? = null // 上架书籍实现入口
        init {
            bookCover = findViewById(com.quadetor.business.R.id.book_cover)
            tvBookName = findViewById(com.quadetor.business.R.id.tv_book_name)
            tvAuthorClassify= findViewById(com.quadetor.business.R.id.tv_author_classify)
            tvShelfGo= findViewById(com.quadetor.business.R.id.tv_shelf_go)
        }

    }

    /**
     * putNativeAd clears the container, then adds the pair's second element cast to View. A
     * non-View value throws ClassCastException.
     */
    inner class AdRecommendBannerVH(itemView: View) : BaseViewHolder<RecommendPlaceData>(itemView) {
        var templateView: TemplateView? = null
        var adContainer: FrameLayout? = null
        fun putNativeAd(value: Pair<Any, Any>) {
            // Clearing first keeps a repeated call from stacking several ad views in the
            // container.
            adContainer?.removeAllViews()
            adContainer?.addView(value.second as View)
        }

        init {
            templateView = findViewById(com.quadetor.business.R.id.ad_template)
            adContainer = findViewById(com.quadetor.business.R.id.ad_container)
        }
    }

    /**
     * Any viewType other than 0 or 1 gets an ad holder.
     */
    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<RecommendPlaceData> =
        when (viewType) {
            0 -> PictureRecommendBannerVH(itemView)
            1 -> BookRecommendBannerVH(itemView)
            2 -> AdRecommendBannerVH(itemView)
            else -> AdRecommendBannerVH(itemView)
        }


    /**
     * Numbers here must match a() and createViewHolder; types 0 to 2 get their own layouts.
     */
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            0 -> com.quadetor.business.R.layout.layout_item_rec_top_picture_recommend
            1 -> com.quadetor.business.R.layout.layout_item_rec_center_book_recommend
            2 -> com.quadetor.business.R.layout.layout_item_rec_top_ad
            else -> com.quadetor.business.R.layout.layout_item_shelf_top_ad
        }
    }

    /**
     * Replaces any earlier listener; same effect as assigning itemResListener directly.
     */
    fun setOnItemRecListener(listener: OnItemResListener) {
        this.itemResListener = listener
    }

    /**
     * 推荐位条目的点击回调
     */
    interface OnItemResListener {
        /**
         * Called with the tapped picture entry.
         */
        fun onClickPicture(data: RecommendPlaceData)
        /**
         * Called with the book entry whose shelf entry view was tapped.
         */
        fun onClickBookGo(data: RecommendPlaceData)
    }

}
