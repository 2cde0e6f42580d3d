/*
 * Floating home-page panel that shows a continue-reading card for the most recently read book and,
 * when the login-guide flag is set, a recommendation icon for the first entry of
 * libraryRecommendList. showResidentView inflates the card on its first call, then
 * refreshContinueRead reads the book and chapter from the local database on the IO dispatcher and
 * fills the card on the main thread. ResidentClickListener shares this view's state: it sets
 * continueReadClosed to stop later refreshes, and it reads selectedRecommend when the icon is
 * tapped. The recommendation flow is inflated through libraryRecommendFlowVs once, and after that
 * it is only shown or hidden.
 */
package com.quadetor.business.widget.suspension

import com.quadetor.business.tools.loadUrl
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.tool.launchMain
import com.quadetor.base.utils.SecurityUtils
import com.quadetor.business.R
import com.quadetor.business.component.adapter.MultiTypeClickListener
import com.quadetor.business.databinding.LayoutContinueReadFirstpageBinding
import com.quadetor.business.databinding.LayoutLibraryRecommendFlowBinding
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.tools.SMALL_PLACEHOLDER
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.loadPhotoOrGif
import com.quadetor.business.tools.visible
import com.quadetor.business.widget.gifts.userRecentReadBookId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import reader.clicks.ReaderClickListener

class MainPageResidentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created by the first showResidentView call, and refreshContinueRead and
     * ResidentClickListener both use it, so neither may run before that call or the lateinit
     * access throws.
     */
    internal lateinit var binding: LayoutContinueReadFirstpageBinding
    /**
     * Stays null until the recommendation flow is first inflated, so a null check here means the
     * flow has never been shown.
     */
    private var recommendFlowBinding: LayoutLibraryRecommendFlowBinding? = null

    /**
     * While true, showResidentView hides the recommendation flow even if the list has entries.
     */
    internal var recommendShown: Boolean = false
    /**
     * Set by the close button, and while it is true refreshContinueRead returns at once, so the
     * card stays hidden.
     */
    internal var continueReadClosed = false

    var libraryRecommendList: List<RecommendPlaceData>? = null
    /**
     * ResidentClickListener reads this with !! on an icon click, and that is sound here because
     * the icon only gets its listener in the same call that assigns this field.
     */
    internal var selectedRecommend: RecommendPlaceData? = null
    init {
        // Lets child views draw outside this layout's bounds.
        clipChildren = false

    }

    fun showResidentView(isLoginGuide: Boolean) {
        // Inflation and listener setup happen only once, and repeat calls reuse the same binding.
        if (!this::binding.isInitialized) {
            binding =
                LayoutContinueReadFirstpageBinding.inflate(LayoutInflater.from(context), this)
            binding.mainContinueRead.setOnClickListener(ReaderClickListener(1))
            // Mode 0 selects the close action in ResidentClickListener.
            binding.closeMainContinueRead.setOnClickListener(ResidentClickListener(this, 0))
        }
        if (isLoginGuide) {
            visible()
            refreshContinueRead()

            // Only the entry at DEFAULT_INDEX is ever displayed, whatever the list size, and in
            // every other case the flow is hidden.
            if (!SecurityUtils.isEmpty(libraryRecommendList) && !recommendShown) {
                val recommend = libraryRecommendList!![DEFAULT_INDEX]
                if (recommendFlowBinding == null) {
                    val inflate = binding.libraryRecommendFlowVs.inflate() as LinearLayout
                    recommendFlowBinding = LayoutLibraryRecommendFlowBinding
                        .bind(inflate)
                    recommendFlowBinding!!
                        .icPageClose
                        .setOnClickListener(MultiTypeClickListener(6, this, recommendFlowBinding!!))
                    recommendFlowBinding!!.recommendIcon.setOnClickListener(
                        ResidentClickListener(
                            this,
                            1
                        )
                    )
                } else {
                    recommendFlowBinding!!.root.visible()
                }
                if (selectedRecommend != recommend) {
                    selectedRecommend = recommend
                }
                // The image is loaded again on every call, even when the recommendation has not
                // changed.
                recommendFlowBinding!!.recommendIcon
                    .loadPhotoOrGif(recommend.imageUrl, null, SMALL_PLACEHOLDER)
            } else {
                recommendFlowBinding?.root?.gone()
            }
        } else {
            // Without the login-guide flag, only the continue-reading card can appear.
            recommendFlowBinding?.root?.gone()

            refreshContinueRead()
        }
    }

    /**
     * 立即刷新继续阅读
     */
    fun refreshContinueRead() {
        if (continueReadClosed) {
            return
        }
        val latestBookId = userRecentReadBookId
        // A stored id of 0 means there is no recent book, so the card is hidden, and the outer
        // view keeps whatever visibility it already had.
        if (0L == latestBookId) {
            binding.mainContinueRead.gone()
            return
        }
        visible()
        binding.mainContinueRead.visible()
        // Both queries run on Dispatchers.IO inside a main-thread coroutine, so the binding
        // updates between and after them happen on the main thread.
        launchMain {
            val book = withContext(Dispatchers.IO) {
                AppDatabase.db.historyDao().getEntity(latestBookId)
            }
            // If there is no history row for the id, the card is hidden, but the outer view stays
            // visible.
            if (book == null) {
                binding.mainContinueRead.gone()
                return@launchMain
            }
            binding.bookName.text = book.bookName
            binding.continueBook.loadUrl(book.coverImg)
            val chapter = withContext(Dispatchers.IO) {
                AppDatabase.db.chapterDao().getEntity(latestBookId, book.chapterId)
            }
            if (chapter != null) {
                // The chapter is looked up by the book's stored chapterId, and its name fills
                // continue_reading_chapter_x. If there is no chapter row, the whole card is hidden
                // even though the title and cover are already set.
                binding.readToChapter.text = String.format(context.getString(R.string.continue_reading_chapter_x),chapter.chapterName)
            } else {
                binding.mainContinueRead.gone()
            }
        }
    }

    fun hideResidentView() {
        gone(true)
    }

}
