/*
 * Routes every click from the views that create it through one integer action code chosen at
 * construction. Each branch casts receiver and argument to the types it expects, then hands the
 * click on to a listener, an event-bus post, a screen launch or a dialog result. The caller must
 * pair action, receiver and argument correctly, because the `as` casts throw ClassCastException at
 * click time, not when the listener is built. No state is kept between clicks; all context comes
 * from the three constructor values and the views they reference.
 */
package com.quadetor.business.component.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.widget.RoundedImageView
import com.quadetor.business.R
import com.quadetor.business.arouter.readerService
import com.quadetor.business.component.adapter.SeeMoreAdapter.ColumnViewHolder
import com.quadetor.business.component.adapter.gift.DailyCheckInAdapter
import com.quadetor.business.component.adapter.read.PopularBooksAdapter
import com.quadetor.business.component.adapter.topup.TopUpItem.SkuItem
import com.quadetor.business.component.adapter.topup.TopUpPagerAdapter
import com.quadetor.business.component.adapter.topup.TopUpPagerAdapter.SkuViewHolder
import com.quadetor.business.component.dialog.read.exit.ReadExitRecAdapter
import com.quadetor.business.component.dialog.read.feedback.ErrorCorrectionChapterDialog
import com.quadetor.business.component.dialog.read.feedback.UrgedBottomSendDialog
import com.quadetor.business.component.dialog.read.feedback.trackFeedbackDialog
import com.quadetor.business.component.popup.ReadTimePopup
import com.quadetor.business.component.ui.PreviewPictureActivity
import com.quadetor.business.component.ui.TagActivity
import com.quadetor.business.databinding.DialogErrorCorrectionChapterBinding
import com.quadetor.business.databinding.DialogUrgedBottomBinding
import com.quadetor.business.databinding.LayoutLibraryRecommendFlowBinding
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.BookTagInfo
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.keepdata.recommended.RecommendBookData
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.business.parseRecommendIntent
import com.quadetor.business.track.app.uploadTagClick
import com.quadetor.business.track.events.chapterPicClick
import com.quadetor.business.utils.ToastUtils
import com.quadetor.business.widget.CustomTextViewGroup
import com.quadetor.business.widget.gifts.GiftsDailyCheckInView
import com.quadetor.business.widget.gifts.ReadingRewardsView
import com.quadetor.business.widget.suspension.MainPageResidentView
import com.quadetor.read.adapter.ChapterListAdapter
import com.quadetor.read.adapter.ChapterListAdapter.ChapterViewHolder
import com.quadetor.read.adapter.ReadChapterTagAdapter
import com.quadetor.read.adapter.ReadChapterTagAdapter.ReadChapterTagVH
import com.quadetor.read.adapter.ReaderDefaultAttrTagsAdapter
import com.quadetor.read.adapter.ReaderDefaultAttrTagsAdapter.TagsViewHolder
import com.quadetor.read.adapter.ReaderInfoTagAdapter
import com.quadetor.read.adapter.ReaderInfoTagAdapter.ReaderInfoTagVH
import com.quadetor.read.adapter.ReaderTypefaceAdapter
import com.quadetor.read.adapter.ReaderTypefaceAdapter.TypefaceViewHolder
import com.quadetor.read.widgets.ad.AdChapterContainer
import com.widget.bannerview.BaseBannerAdapter
import com.widget.bannerview.BaseViewHolder
import com.widget.bannerview.utils.BannerUtils

/**
 * OnClickListener的多类型实现
 */
class MultiTypeClickListener(
    @JvmField val action: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : View.OnClickListener {

    /**
     * Only action 12 passes the clicked view on, to onPageClick; every other branch ignores v, so
     * a null v is harmless there.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                //SeeMoreAdapter
                (receiver as SeeMoreAdapter)
                val pos: Int = (argument as ColumnViewHolder).bindingAdapterPosition
                // the clicked item is looked up but not used further
                val item = receiver.getData(pos)
            }
            1 -> {
                //DailyCheckInAdapter
                (receiver as DailyCheckInAdapter)
                // The listener is read with a safe call, so a click with no listener registered is
                // dropped without error; the same holds for actions 2, 3 and 4.
                receiver.listener?.onRegain(argument as TaskRewardBean)
            }
            2 -> {
                //PopularBooksAdapter
                (receiver as PopularBooksAdapter)
                receiver.listener?.onItemOnClick(argument as BookDetail)
            }
            3 -> {
                //CustomTextViewGroup
                (receiver as CustomTextViewGroup)
                // The tag text is trimmed before delivery, so a tag stored as " Romance " reaches
                // onSelectTag as "Romance"; argument must be a String.
                receiver.getOnTagClick()?.onSelectTag((argument as String).trim())
            }
            4 -> {
                //GiftsDailyCheckInView
                (receiver as GiftsDailyCheckInView)
                // checkInType on the view picks which of the three reward callbacks fires; any
                // value other than 0, 1 or 2 makes the click do nothing.
                when (receiver.checkInType) {
                    0 -> receiver.listener?.onCheckInRewards(argument as TaskRewardBean)
                    1 -> receiver.listener?.onDoubleCheckInRewards(argument as TaskRewardBean)
                    2 -> receiver.listener?.onMoreCheckInRewards(argument as TaskRewardBean)
                }
            }
            5 -> {
                //ReadingRewardsView
                val context = (receiver as Context)
                val rewardsView = argument as ReadingRewardsView
                // The popup is anchored below tvReadingTitle and shifted left by twice the
                // measured width of readTimeTip, e.g. a 40px tip gives an X offset of -80; before
                // layout measuredWidth is 0, so no shift is applied.
                ReadTimePopup.Builder(context)
                    .setXOffset(-rewardsView.binding.readTimeTip.measuredWidth * 2)
                    .showAsDropDown(rewardsView.binding.tvReadingTitle)
            }
            // The flag is set on the view before the recommendation layout is hidden, so other
            // code reading recommendShown sees it already marked once the flow disappears.
            6 -> {
                //MainPageResidentView
                (receiver as MainPageResidentView).recommendShown = true
                (argument as LayoutLibraryRecommendFlowBinding).root.gone()
            }
            7 -> {
                //ChapterListAdapter
                val pos = (receiver as ChapterViewHolder).adapterPosition
                val adapter = (argument as ChapterListAdapter)
                adapter.itemClickListener.invoke(adapter.getData(pos))
            }
            8 -> {
                //ReadChapterTagAdapter
                val holder = argument as ReadChapterTagVH
                val adapter = receiver as ReadChapterTagAdapter
                // The item at the holder's position must be a BookTagInfo; its tagName is tracked
                // first and then passed to TagActivity together with the tapped index and a fresh
                // ArrayList copy of every tag in the adapter, all under the source label
                // "contents".
                val tagString = (adapter.getData(holder.adapterPosition) as BookTagInfo).tagName
                // 播数据埋点
                uploadTagClick("contents", tagString)
                TagActivity.Companion.launch(
                    tagString,
                    "contents",
                    holder.adapterPosition,
                    ArrayList(adapter.getAllData())
                )
            }
            9 -> {
                //ReaderDefaultAttrTagsAdapter
                val holder = argument as TagsViewHolder
                val adapter = receiver as ReaderDefaultAttrTagsAdapter
                // Same flow as action 8 but using bindingAdapterPosition for both the lookup and
                // the launch index, with the source label "reading_page" for tracking and launch
                // alike.
                val tagString = (adapter.getData(holder.bindingAdapterPosition) as BookTagInfo).tagName
                // 播数据埋点
                uploadTagClick("reading_page", tagString)
                TagActivity.Companion.launch(
                    tagString,
                    "reading_page",
                    holder.bindingAdapterPosition,
                    ArrayList(adapter.getAllData())
                )
            }
            10 -> {
                //ReaderInfoTagAdapter
                val holder = argument as ReaderInfoTagVH
                val adapter = receiver as ReaderInfoTagAdapter
                // Same as action 8 except that the label is "reading_page"; the position is read
                // with adapterPosition.
                val tagString = (adapter.getData(holder.adapterPosition) as BookTagInfo).tagName
                // 播数据埋点
                uploadTagClick("reading_page", tagString)
                TagActivity.Companion.launch(
                    tagString,
                    "reading_page",
                    holder.adapterPosition,
                    ArrayList(adapter.getAllData())
                )
            }
            11 -> {
                //ReaderTypefaceAdapter
                val pos = (argument as TypefaceViewHolder).adapterPosition
                val adapter = (receiver as ReaderTypefaceAdapter)
                // selectedPosition is written before the callback, so the listener and any later
                // rebind see the new selection; the lookup reads it back, which equals pos at this
                // point.
                adapter.selectedPosition = pos
                adapter.itemSelectListener.invoke(adapter.getData(adapter.selectedPosition))
            }
            12 -> {
                //BaseBannerAdapter
                val bannerAdapter = (receiver as BaseBannerAdapter<*>)
                val viewHolder = argument as BaseViewHolder<*>
                val position = viewHolder.adapterPosition
                // The page callback fires only when k is non-null and the holder is still bound;
                // it receives the raw adapter position and the position mapped by
                // BannerUtils.getRealPosition using i.size.
                if (bannerAdapter.k != null && position != RecyclerView.NO_POSITION) {
                    bannerAdapter.k.onPageClick(
                        v, BannerUtils.getRealPosition(position, bannerAdapter.i.size), position
                    )
                }
            }
            13 -> {
                //TopUpPagerAdapter
                val pos = (argument as SkuViewHolder).bindingAdapterPosition
                val item = ((receiver as TopUpPagerAdapter).getData(pos))
                // The tapped entry must be a SkuItem; its Sku is posted on the "CLICK_TOP_UP_SKU"
                // bus channel typed as Sku, so subscribers of that key and type react.
                LiveDataBus.postObject("CLICK_TOP_UP_SKU", Sku::class.java, (item as SkuItem).sku)
            }
            15 -> {
                //ReadExitRecAdapter
                (receiver as ReadExitRecAdapter).itemClick.invoke(argument as BookDetail)
            }
            16 -> {
                //ErrorCorrectionChapterDialog
                (receiver as DialogErrorCorrectionChapterBinding)
                // Text is trimmed first, so empty or whitespace-only input leaves the dialog open
                // and sends nothing.
                val trim = receiver.edSuggest.text.toString().trim()
                if (trim.isNotEmpty()) {
                    val errorCorrectionChapterDialog =  (argument as ErrorCorrectionChapterDialog)
                    trackFeedbackDialog(
                        content = trim,
                        bookId = errorCorrectionChapterDialog.bookId,
                        chapterId = errorCorrectionChapterDialog.chapterId
                    )
                    // The order is tracking, then an empty result under "SEND_CONTENT_END", then
                    // dismiss; the Bundle carries no data, so the listener only learns that
                    // sending finished.
                    errorCorrectionChapterDialog.setFragmentResult(
                        "SEND_CONTENT_END",
                        Bundle()
                    )
                    errorCorrectionChapterDialog.dismiss()
                }

            }
            17 -> {
                //UrgedBottomSendDialog
                (receiver as DialogUrgedBottomBinding)
                val trim = receiver.edSuggest.text.toString().trim()
                if (trim.isNotEmpty()) {
                    val dialog = argument as UrgedBottomSendDialog
                    trackFeedbackDialog(content = trim, bookId = dialog.bookId)
                    // The "SEND_URGED_BOTTOM" result goes out only when needUrge is true, but the
                    // thank-you toast and the dismiss happen for any non-empty input.
                    if (dialog.needUrge) {
                        dialog.setFragmentResult(
                            "SEND_URGED_BOTTOM",
                            Bundle()
                        )
                    }
                    ToastUtils.showShort(appString(R.string.toast_thanks_for_your_comment))
                    dialog.dismiss()
                }
            }
            18 -> {
                (receiver as RecommendBookData)
                // Routing has three outcomes: a photo-type item whose jumpPage is "BOOK_DETAIL",
                // or any item whose jumpPage is "READING_PAGE", opens the reader when a bookId
                // exists; anything else, including a non-photo "BOOK_DETAIL" item, goes to
                // parseRecommendIntent. Both reader paths first post
                // "CURRENT_CHAPTER_END_RECOMMEND".
                if (receiver.isPhotoType() && receiver.jumpPage == "BOOK_DETAIL" && receiver.bookId != null) {
                    LiveDataBus.postUnit("CURRENT_CHAPTER_END_RECOMMEND")
                    // When readerService is null, only the bus event above is posted and no page
                    // opens; the "chapter_rec" source is passed along in each route.
                    readerService?.let { service ->
                        receiver.bookId?.let { service.startReadPage(it.toLong(), "chapter_rec") }
                    }
                } else if (receiver.jumpPage == "READING_PAGE" && receiver.bookId != null) {
                    LiveDataBus.postUnit("CURRENT_CHAPTER_END_RECOMMEND")
                    readerService?.let { service ->
                        receiver.bookId?.let { service.startReadPage(it.toLong(), "chapter_rec") }
                    }
                } else
                    parseRecommendIntent((argument as RoundedImageView).context, receiver, "chapter_rec")
            }
            else -> {
                //AdChapterContainer
                PreviewPictureActivity.Companion.launchPreviewPicture(
                    (receiver as AdChapterContainer).context, argument as String
                )
                // This branch takes any action code not matched above, so receiver must then be an
                // AdChapterContainer and argument a String. The same string is first opened in the
                // picture preview and then tracked together with the container's current book and
                // chapter.
                chapterPicClick(
                    receiver.currentBook, receiver.currentChapter, argument as String
                )
            }
        }

    }
}
