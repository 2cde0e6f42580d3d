/*
 * Builds a top-anchored, non-cancelable gift pack dialog that shows recommended books in a banner
 * carousel with its own page indicator. The init block sets up the locale-specific title art, a
 * rotating icon, a finger animation, and a layout that is shown only for organic users.
 * addRecommendBook then fills the banner and the indicator. Page switches and taps on banner pages
 * update selectedIndex, which the free-read button uses to pick the book it reports to tracking
 * and passes to the listener. Dismissal through this builder also stops the icon rotation.
 */
package com.quadetor.business.component.dialog.read

import android.animation.Animator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.LinearLayout

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SizeUtils
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.component.adapter.read.ReadExitNewUserBookRecommendAdapter
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.startRotating
import com.quadetor.business.tools.stopRotating
import com.quadetor.business.tools.visible
import com.quadetor.business.track.read.uploadNewGiftClick
import com.quadetor.business.transformer.TranslucentPageTransformer
import com.widget.bannerview.BannerViewPager
import com.widget.bannerview.manager.BannerOptions
import com.widget.bannerview.utils.BannerUtils

import indicator.IndicatorView
import indicator.utils.IndicatorUtils

class BookGiftPackDialog {
    class Builder(private val context: Context) : BaseDialog.Builder<Builder>(context) {
        private val closeButton: ImageView? by lazy { findViewById(R.id.img_close) }
        private val titleImage: ImageView? by lazy { findViewById(R.id.iv_title_gift_pack) }
        private val subtitleView: TextView? by lazy { findViewById(R.id.tv_subtitle_gift_pack) }
        private val contentView: TextView? by lazy { findViewById(R.id.tv_content_gift_pack) }
        private val freeReadButton: TextView? by lazy { findViewById(R.id.tv_free_read) }
        private val indicatorContainer: RelativeLayout? by lazy { findViewById(R.id.rl_indicator) }
        private val rotatingIcon: ImageView? by lazy { findViewById(R.id.iv_rotating_icon) }

        private var recommendBooks: List<RecommendPlaceData>? = null
        /**
         * Index of the book the free-read button acts on; it starts at the first page and follows
         * page switches and page clicks from the banner.
         */
        private var selectedIndex = 0
        private var listener: IBookGiftPackListener? = null
        /**
         * Only assigned when addRecommendBook receives a non-null list.
         */
        private lateinit var recommendAdapter: ReadExitNewUserBookRecommendAdapter

        /**
         * Created eagerly, but attached to indicatorContainer only on the first addRecommendBook
         * call that has a list.
         */
        private val indicatorView = IndicatorView(context)
        private val bannerView: BannerViewPager<RecommendPlaceData>? by lazy { findViewById(R.id.banner_view) }
        private val organicLayout: LinearLayout? by lazy { findViewById(R.id.layout_organic) }
        private val mLavFingerAnim: LottieAnimationView? by lazy { findViewById(R.id.fingerAnimView) }

        init {
            setContentView(R.layout.dialog_book_gift_pack_layout)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.TOP)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Only a Spanish locale gets its own title image; every other language keeps the
            // layout's default.
            if (getCurrentLocalLanguageOrSystem() == "es") {
                titleImage?.setImageResource(R.drawable.ic_title_book_gift_pack_es)
            }
            rotatingIcon?.startRotating(12000L)
            mLavFingerAnim?.apply {
                // Lottie counts repeats, so with 2 the finger animation plays three times in total
                // before onAnimationEnd hides the view.
                repeatCount = 2
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        mLavFingerAnim?.gone()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                playAnimation()
            }
            setOnClickListener(closeButton, freeReadButton)

            // A null attribution info counts as non-organic, so the organic layout is hidden.
            if (userAttributionInfo?.isOrganic() == true) {
                organicLayout?.visible()
            } else {
                organicLayout?.gone()
            }

        }

        fun setListener(listener: IBookGiftPackListener): Builder {
            this.listener = listener
            return this
        }

        override fun dismiss() {
            super.dismiss()
            // Stops the rotation that was started in init.
            rotatingIcon?.stopRotating()
        }

        fun addRecommendBook(book: List<RecommendPlaceData>?): Builder {
            // The list is stored even when null, and a later free-read click then reports a null
            // book.
            this.recommendBooks = book
            if (book == null) return this
            recommendAdapter = ReadExitNewUserBookRecommendAdapter()
            bannerView?.setAdapter(recommendAdapter)
            //创建banner控件
            val revealStartDistance = (72 * context.resources.displayMetrics.density + 0.5f).toInt()
            val revealEndDistance = (72 * context.resources.displayMetrics.density + 0.5f).toInt()
            val pageMargin = SizeUtils.dp2px(10f) //dp转像素
            bannerView?.apply {
                // The banner's built-in indicator is hidden because the separate IndicatorView
                // below is used instead.
                setIndicatorVisibility(View.GONE)
                setPageMargin(pageMargin)
                setScrollDuration(500)
                setRevealWidth(revealStartDistance, revealEndDistance)
                setPageStyle(4, 0.6f)
                addPageTransformer(TranslucentPageTransformer())// 半明半暗
                // The page click callback and the page switch callback both keep selectedIndex
                // pointed at the current book.
                setOnPageClickListener { _, position -> selectedIndex = position }
                create(recommendBooks)
                setOnPageSwitch { position -> selectedIndex = position }
            }
            recommendBooks?.let {
                val options = BannerOptions()
                options.setIndicatorSliderColor(appColor(R.color.color_939393_40), appColor(R.color.color_939393))
                val indicatorOptions = options.indicatorOptions
                val size = IndicatorUtils.dp2px(5f)
                options.setIndicatorSliderWidth(size, size)
                val pageSize = it.size
                val indicatorViewScale = indicatorView
                // The parent check attaches the indicator only once, so repeated calls reuse it
                // instead of adding it again; any earlier children of the container are removed
                // first.
                if (indicatorViewScale.parent == null) {
                    indicatorContainer?.removeAllViews()
                    indicatorContainer?.addView(indicatorViewScale)
                    // The cast relies on the container having given the view margin-capable layout
                    // params when it was added; all four margins are then set to 2dp.
                    val layoutParams = indicatorViewScale.layoutParams as ViewGroup.MarginLayoutParams
                    val margin = BannerUtils.dp2px(2f)
                    layoutParams.setMargins(margin, margin, margin, margin)
                }
                indicatorViewScale.setIndicatorOptions(indicatorOptions)
                // The page count is written into the options object that was already passed to the
                // view, and then notifyDataChanged asks the view to refresh; an empty list gives a
                // page count of 0.
                indicatorOptions.setPageSize(pageSize)
                indicatorViewScale.notifyDataChanged()
            }
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view) {
                closeButton -> {
                    dismiss()
                    listener?.onClose()
                }
                freeReadButton -> {
                    // getOrNull returns null when selectedIndex is past the end of the list or the
                    // list is null, and that null is passed on to tracking and as the book id.
                    val value = recommendBooks?.getOrNull(selectedIndex)
                    uploadNewGiftClick(value)
                    // Tracking runs first, then dismissal, and the listener is told last.
                    dismiss()
                    listener?.toFreeRead(value?.bookId, "read_book_gift_pack")
                }
            }
        }
    }
}
