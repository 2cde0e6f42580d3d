/*
 * Dispatches a View click to one handler chosen by an integer code fixed at construction, casting
 * the stored target to the type that branch expects. Each branch either finishes or dismisses a
 * screen or dialog, forwards the click to a listener held by the target, posts an event on
 * LiveDataBus, or opens another screen through a static starter or readerService. The target and
 * the code are set once and never change, so one instance serves one clicked view. When a chapter,
 * update info or task is missing, the branch falls back to showCommonError.
 */
package app.click

import android.view.View
import android.widget.TextView
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.arouter.readerService
import com.quadetor.business.component.dialog.ForcedUpdateDialog
import com.quadetor.business.component.dialog.read.ad.MoreView
import com.quadetor.business.component.dialog.read.exit.ReadExitRecDialog
import com.quadetor.business.component.tasks.getTaskBean
import com.quadetor.business.component.ui.CommonDiscoverActivity
import com.quadetor.business.component.ui.TagActivity
import com.quadetor.business.component.ui.general.InboxActivity
import com.quadetor.business.component.ui.general.SearchActivity
import com.quadetor.business.component.ui.language.NoteLanguageActivity
import com.quadetor.business.component.ui.me.LoginActivity
import com.quadetor.business.component.ui.wallet.MyWalletActivity
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.pay.Sku
import com.quadetor.business.keepdata.shelf.ChoiceFollowBook
import com.quadetor.business.keepdata.startUpgradeApp
import com.quadetor.business.loading.NetErrorView
import com.quadetor.business.module.DiscoverColumn
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.track.app.uploadViewMore
import com.quadetor.business.track.uploadShelfBannerClick
import com.quadetor.business.widget.shelf.ShelfAdRecView
import com.quadetor.business.widget.state.TipLayout
import com.quadetor.business.widget.vip.deterrence170.SubsEnjoyView
import com.quadetor.novel.component.fragment.container.PromotionStyleContainer
import com.quadetor.novel.component.fragment.container.PullItemViewHolder
import com.quadetor.novel.component.fragment.container.RecommendContainer
import com.quadetor.novel.component.fragment.container.TopTagsViewContainer
import com.quadetor.read.components.dialog.TiredAdsDialog
import com.quadetor.read.keepdata.UnlockPassData
import com.quadetor.read.widgets.sub.BasePaymentBlock
import com.quadetor.read.widgets.sub.BaseVPaymentBlock
import com.brinelin.novel.ui.NovelWebActivity

/**
 * Routes every click through one listener selected by the action code. The runtime type of target
 * must match what that code casts it to, or the cast throws ClassCastException. Any code outside 0
 * to 28 is treated as a ReadExitRecDialog. Codes 3-5, 19, 21 and 22 (clicks inside ad and library
 * SDK internals) and 15 and 25 (views that now handle their own clicks) are no longer routed here.
 */
class ActionClickListener(val target: Any?, val action: Int) : View.OnClickListener {

    /**
     * Always picks code 1, so a payment block built this way is handled by the unlock branch.
     */
    constructor(block: BasePaymentBlock<*>, view: TextView) : this(block, 1)

    override fun onClick(view: View) {
        // Assigned only in branch 1, where it is checked for null before being posted.
        val chapter: BookChapter?
        when (action) {
            // When retryListener is null, the click is dropped silently.
            0 -> {
                (target as NetErrorView).retryListener?.onRetry()
            }
            1 -> {
                val block = target as BasePaymentBlock<*>
                chapter = block.chapter
                if (chapter != null) {
                    // Posts an UnlockPassData holding the block's binding position, chapter and
                    // specialUnlock flag under the CLICK_READER_AD_TO_UNLOCK key; the unlock
                    // itself is done by whatever observes that key, not here.
                    LiveDataBus.postObject(
                        "CLICK_READER_AD_TO_UNLOCK",
                        UnlockPassData::class.java,
                        UnlockPassData(block.bindingPosition, chapter, block.specialUnlock)
                    )
                } else {
                    showCommonError()
                }
            }
            // Posts the block's selected Sku under the ON_CLICK_SKU key for observers to act on.
            2 -> {
                LiveDataBus.postObject(
                    "ON_CLICK_SKU", Sku::class.java,
                    (target as BaseVPaymentBlock<*>).selectedSku
                )
            }
            6 -> {
                val holder = target as BaseRvViewHolder
                // The position is read when the click happens, not when this listener was built.
                holder.click?.onClick(holder.adapterPosition)
            }
            7 -> {
                (target as InboxActivity).finish()
            }
            8 -> {
                (target as SearchActivity).viewModel.deleteAllUserSearchHistory()
            }
            9 -> {
                (target as NoteLanguageActivity).finish()
            }
            10 -> {
                (target as LoginActivity).finish()
            }
            11 -> {
                (target as MyWalletActivity).finish()
            }
            12 -> {
                val container = target as PromotionStyleContainer
                // The title is read from the container's on-screen text and used both as the
                // tracking label and as the title of the opened screen.
                val title = container.mBinding.tvTitle.text.toString()
                // Tracking is skipped when proxy is null, but the discover screen still opens.
                container.proxy?.let {
                    uploadViewMore(title, it.getCurrentPageName())
                }
                // With a null proxy, calling toString on the null page name turns it into the text
                // "null".
                CommonDiscoverActivity.start(
                    title, container.bookList as ArrayList<BookDetail>,
                    container.isRandom, container.proxy?.getCurrentPageName().toString()
                )
            }
            13 -> {
                val holder = target as PullItemViewHolder
                // getOrNull gives null for a position outside the data list, for example -1 or one
                // past the end, and the click then ends with no action.
                val bean = holder.adapter.getAllData().getOrNull(holder.adapterPosition) ?: return
                // Items without a singleBook are ignored; a book opens with the source tag
                // home_pull_item_book.
                bean.singleBook?.let { book ->
                    readerService?.startReadPage(book.bookId, "home_pull_item_book")
                }
            }
            14 -> {
                (target as RecommendContainer).openCurrentBook()
            }
            16 -> {
                val container = target as TopTagsViewContainer
                // The column name comes from DiscoverColumn.POPULAR_TAGS rather than from the
                // container, so every instance opens the same tag column and only the tag list
                // differs.
                val columnName = DiscoverColumn.POPULAR_TAGS.columnName
                container.proxy?.let {
                    uploadViewMore(container.binding.topTagTitle.text.toString(), it.getCurrentPageName())
                }
                TagActivity.launchOnlyTag(columnName, container.adapter.list as ArrayList)
            }
            17 -> {
                (target as ChoiceFollowBook).let { followBook ->
                    readerService?.startReadPage(followBook.bookId, "library")
                }
            }
            18 -> {
                val dialog = target as TiredAdsDialog
                // The close flag is cleared and the countdown stopped before the listener is told,
                // so both are settled while the dialog is still showing.
                dialog.readBannerClose = false
                dialog.skuAdapter?.stopCountDownTimer()
                dialog.listener?.onCloseDialog()
                dialog.dismiss()
            }
            20 -> {
                (target as NovelWebActivity).finish()
            }
            23 -> {
                val dialog = target as ForcedUpdateDialog
                // When updateInfo is null, the elvis branch shows the common error instead of
                // starting an upgrade.
                dialog.updateInfo?.let { startUpgradeApp(it) } ?: let {
                    showCommonError()
                }
            }
            24 -> {
                val view = target as ShelfAdRecView
                // An empty taskName makes the click do nothing, with no tracking event sent.
                if (view.taskName.isNotEmpty()) {
                    // The banner click is tracked before the task lookup, so it is recorded even
                    // when the lookup fails.
                    uploadShelfBannerClick()
                    val task = getTaskBean(view.taskName)
                    if (task != null) {
                        // The listener gets both the task name and the task found for it; a null
                        // listener drops the click.
                        view.listener?.onExecuteTask(view.taskName, task)
                    } else {
                        showCommonError()
                    }
                }
            }
            26 -> {
                val tipLayout = target as TipLayout
                tipLayout.tipClickListener?.onTipIntent(tipLayout)
            }
            27 -> {
                val moreView = target as MoreView
                moreView.listener?.onMoreClick()
            }
            28 -> {
                val subsView = target as SubsEnjoyView
                // Passes the sku the view holds at the moment of the click.
                subsView.listener?.onSubsClick(subsView.sku)
            }
            else -> {
                (target as ReadExitRecDialog).dismiss()
            }
        }
    }
}
