/*
 * Builds a centered dialog that offers up to five recommended books in a swiping banner when the
 * reader exits. setData copies the book list, sets up the banner and picks the colors,
 * backgrounds, icons and texts from ReaderSettingRecords according to whether the placement is a
 * strong recommendation. It must run after construction, because the views are looked up from the
 * content view that init sets. Page switches update the shown title, description and comment, and
 * they also set the selected book. The read-now button, a page click or the close button report to
 * OnExitRecommendationListener and then dismiss the dialog.
 */
package com.quadetor.read.components.dialog

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.component.adapter.read.ExitRecommendAdapter
import com.quadetor.business.keepdata.AppRecommendPlaceBooks
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.transformer.TranslucentPageTransformer
import com.quadetor.read.records.ReaderSettingRecords
import com.widget.bannerview.BannerViewPager

/**
 * Holds only the nested Builder, and the dialog is made through it.
 */
class ExitRecommendationDialog {

    class Builder(private val context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * Set only by page switches, and read by the read-now button. It is null until the banner
         * reports its first OnPageChange.
         */
        private var selectedBook: BookDetail? = null

        /**
         * A copy of the data passed to setData, with its list cut to at most five books. Pages are
         * indexed into this list, not into the caller's.
         */
        private var recommendPlaceBooks: AppRecommendPlaceBooks? = null

        /**
         * Index of the last switched or clicked page, written by the page listener.
         */
        private var currentPosition = 0

        private var listener: OnExitRecommendationListener? = null

        // 装饰线条
        private val divider1 = lazy { findViewById<View>(R.id.divider_1) }
        private val divider2 = lazy { findViewById<View>(R.id.divider_2) }
        private val divider3 = lazy { findViewById<View>(R.id.divider_3) }

        // 装饰图标
        private val decorationTopStart = lazy { findViewById<ImageView>(R.id.decoration_top_start) }
        private val decorationBottomStart = lazy { findViewById<ImageView>(R.id.decoration_bottom_start) }
        private val decorationTopEnd = lazy { findViewById<ImageView>(R.id.decoration_top_end) }
        private val decorationBottomEnd = lazy { findViewById<ImageView>(R.id.decoration_bottom_end) }

        private val closeButton = lazy { findViewById<ImageView>(R.id.iv_close) }

        private val dialogContainer = lazy { findViewById<ConstraintLayout>(R.id.dialog_container) }

        // 顶部背景
        private val topBgImage = lazy { findViewById<ImageView>(R.id.iv_topbg) }

        private val titleText = lazy { findViewById<TextView>(R.id.tv_title) }

        private val subtitleText = lazy { findViewById<TextView>(R.id.tv_sub_title) }

        /**
         * Each lazy lookup resolves on its first .value, which only works after setContentView in
         * init. Results are handled as nullable, so a missing id leaves that part untouched.
         */
        private val bannerPager = lazy { findViewById<BannerViewPager<BookDetail>>(R.id.bannerViewPager) }

        private val bookTitleText = lazy { findViewById<TextView>(R.id.tvid_book_title) }

        // 推荐语 (仅Strong模式)
        private val recommendCommentText = lazy { findViewById<TextView>(R.id.tvid_recommend_comment) }

        private val bookDescriptionText = lazy { findViewById<TextView>(R.id.tvid_book_description) }

        private val readNowButton = lazy { findViewById<RelativeLayout>(R.id.relayout_read_now) }

        private val readNowText = lazy { findViewById<TextView>(R.id.tv_read_now) }

        private val readNowIcon = lazy { findViewById<ImageView>(R.id.iv_read_now) }

        /**
         * Replaced with a new adapter on each setData call that receives non-null data.
         */
        private var adapter: ExitRecommendAdapter? = null

        init {
            setContentView(R.layout.dialog_exit_recommendation)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)

            // Returns true for a null event or for the back key, so the listener reports those
            // keys as handled.
            setOnKeyListener { _, event -> event == null || event.keyCode == KeyEvent.KEYCODE_BACK }
            // Reading .value forces these two lazy lookups now, which only works because
            // setContentView above has already attached the layout.
            setOnClickListener(closeButton.value, readNowButton.value)
        }

        /**
         * A single handler serves both views. The checks compare by identity against the lazily
         * found views, so a click matches at most one of them.
         */
        @SingleClick
        override fun onClick(view: View) {
            if (view === closeButton.value) {
                listener?.onCloseDialog()
                dismiss()
            }
            // Dismisses even while selectedBook is still null, and in that case no book is
            // reported.
            if (view === readNowButton.value) {
                selectedBook?.let {
                    listener?.onReadNowBook(it)
                }

                dismiss()
            }
        }

        /**
         * One instance is registered as the click listener and a separate one as the page-switch
         * listener. Both read and write the builder's selection state.
         */
        private inner class ExitRecommendationPageListener : BannerViewPager.OnPageClickListener, BannerViewPager.OnPageSwitch {
            override fun OnPageChange(position: Int) {
                // Keeps the selection in step with the page just switched to, so the read-now
                // button opens the book that is showing.
                selectedBook = recommendPlaceBooks?.list?.get(position)
                currentPosition = position
                bookTitleText.value?.text = selectedBook?.bookName
                bookDescriptionText.value?.text = selectedBook?.descFirstRecommend()
                val isStrong = recommendPlaceBooks?.isStrongRecommend() == true
                // The comment line appears only for a strong placement, and ordinary placements
                // hide it again on each switch.
                if (!isStrong) {
                    recommendCommentText.value?.gone()
                } else {
                    recommendCommentText.value?.apply {
                        visible()
                        // The list is read again by currentPosition, which was just set to position. So
                        // this is the same book as selectedBook.
                        text = recommendPlaceBooks?.list?.get(currentPosition)?.recommendCommit()
                    }
                }
            }

            /**
             * The book that opens is the one at the clicked index position, which also updates
             * currentPosition.
             */
            override fun onPageClick(view: View, position: Int) {
                currentPosition = position
                // Because of getOrNull, an index outside the list reports nothing but still
                // dismisses the dialog.
                recommendPlaceBooks?.list?.getOrNull(position)?.let {
                    listener?.onReadNowBook(it)
                }
                dismiss()
            }
        }

        /**
         * Everything in the block is skipped for null data, which leaves the views as the layout
         * defines them and the banner without pages. The builder is returned either way so calls
         * can be chained.
         */
        fun setData(recommendPlaceBooks: AppRecommendPlaceBooks?, settingInfo: ReaderSettingRecords): Builder {
            recommendPlaceBooks?.let{
                // Keeps only the first five books, so a list of eight yields five pages. The copy
                // leaves the other fields, including the strong flag, unchanged.
                this.recommendPlaceBooks = recommendPlaceBooks.copy(
                    list = recommendPlaceBooks.list?.take(5)?.toMutableList()
                )

                adapter = ExitRecommendAdapter()
                bannerPager.value?.setAdapter(adapter)
                // Converts 75 dp to whole pixels, rounded to the nearest. At density 3.0 this
                // gives 75 * 3 + 0.5 = 225.5, truncated to 225 px, which is passed as both reveal
                // widths.
                val flowerPadding = (75 * context.resources.displayMetrics.density + 0.5f).toInt()
                bannerPager.value?.apply {
                    setIndicatorVisibility(View.GONE)
                    setPageMargin(SizeUtils.dp2px(10f))
                    setScrollDuration(500)
                    setRevealWidth(flowerPadding, flowerPadding)
                    setPageStyle(4,0.6f)
                    addPageTransformer(TranslucentPageTransformer())
                    setOnPageClickListener(ExitRecommendationPageListener())
                    // The banner gets the capped copy held by the builder, not the parameter, so
                    // page indexes line up with the list the page listener reads.
                    create(this@Builder.recommendPlaceBooks?.list)
                    setOnPageSwitch(ExitRecommendationPageListener())
                }

                // This one flag decides the whole theme. Each strong/ordinary pair below reads its
                // resource or color id from settingInfo.
                val isStrong = recommendPlaceBooks.isStrongRecommend()
                dialogContainer.value?.setBackgroundResource(if (isStrong) settingInfo.exitReadNowStrongDialogBgColor else settingInfo.exitReadNowOrdinaryDialogBgColor)
                val lineColor = if (isStrong) settingInfo.exitStrongLineColor else settingInfo.exitOrdinaryLineColor
                divider1.value?.setBackgroundColor(appColor(lineColor))
                divider2.value?.setBackgroundColor(appColor(lineColor))
                divider3.value?.setBackgroundColor(appColor(lineColor))

                // 设置装饰图标
                if (isStrong) {
                    decorationTopStart.value?.setImageResource(settingInfo.exitStrongDecorationTopStartRes)
                    decorationTopEnd.value?.setImageResource(settingInfo.exitStrongDecorationTopEndRes)
                    decorationBottomStart.value?.setImageResource(settingInfo.exitStrongDecorationBottomStartRes)
                    decorationBottomEnd.value?.setImageResource(settingInfo.exitStrongDecorationBottomEndRes)
                }else {
                    decorationTopStart.value?.setImageResource(settingInfo.exitOrdinaryDecorationTopStartRes)
                    decorationTopEnd.value?.setImageResource(settingInfo.exitOrdinaryDecorationTopEndRes)
                    decorationBottomStart.value?.setImageResource(settingInfo.exitOrdinaryDecorationBottomStartRes)
                    decorationBottomEnd.value?.setImageResource(settingInfo.exitOrdinaryDecorationBottomEndRes)
                }

                // 顶部图
                topBgImage.value?.setImageResource(if (isStrong) settingInfo.exitStrongRecommendTopBgRes else settingInfo.exitOrdinaryRecommendTopBgRes)
                titleText.value?.let {
                    val title = if (isStrong) appString(R.string.hold_on_book_pal) else appString(R.string.every_book_deserves)
                    val  titleTextColor = if (isStrong) settingInfo.exitStrongRecommendTitleColor else settingInfo.exitOrdinaryRecommendTitleColor
                    it.text = title
                    it.setTextColor(appColor(titleTextColor))
                }
                subtitleText.value?.let {
                    val subTitle = if (isStrong) appString(R.string.meet_your_perfect_book_match) else appString(R.string.there_s_always_a_happy_ending)
                    val subTitleColor = if (isStrong) settingInfo.exitStrongRecommendSubTitleColor else settingInfo.exitOrdinaryRecommendSubTitleColor
                    it.text = subTitle
                    it.setTextColor(appColor(subTitleColor))
                }
                // The book title color, description color, read-now text color and icon each come
                // from a single setting, whatever the mode.
                bookTitleText.value?.setTextColor(appColor(settingInfo.exitBookTitleColor))
                bookDescriptionText.value?.setTextColor(appColor(settingInfo.exitBookDescription))
                readNowButton.value?.setBackgroundResource(if (isStrong) settingInfo.exitReadNowStrongBgColor else settingInfo.exitReadNowOrdinaryBgColor)
                readNowText.value?.setTextColor(appColor(settingInfo.exitReadNowColor))
                readNowIcon.value?.setImageResource(settingInfo.exitReadNowInRes)
            }

            return this
        }

        /**
         * Only stores the listener. With no listener set, closing and reading still dismiss the
         * dialog but report nothing.
         */
        fun setListener(listener: OnExitRecommendationListener): Builder {
            this.listener = listener
            return this
        }
    }
}
