/*
 * Shows a native ad page in the horizontal reader, with the chapter bar and a page counter.
 * bindChapter fills the chapter name and page position, then starts a native ad load into
 * adChapterNative on the top activity. showAdView switches from the template view to the native ad
 * view, and applyTheme recolors the page from ReaderSettings.
 */
package com.quadetor.read.viewholder.reader

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.R.color
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.base.tool.launchInScope
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.tools.hide
import com.quadetor.business.tools.resolveColor
import com.quadetor.business.tools.show
import com.quadetor.read.databinding.LayoutReadingHorizontalItemAdBinding
import com.quadetor.read.records.ReaderSettings
import com.quadetor.read.viewmodel.read.ReadingAdViewModel
import adconfig.AdEntityProvider
import com.quadetor.business.commercialize.listener.AdResultListener as AdLoadListener
import com.quadetor.business.commercialize.listener.AdRequestResult as AdResult
import readerui.ChapterAdItem
import com.quadetor.read.adapter.ReadingStyleListener as ThemeChangeListener

class HorizontalAdViewHolder(private val binding: LayoutReadingHorizontalItemAdBinding) : RecyclerView.ViewHolder(binding.root), ThemeChangeListener ,ChapterAdItem{
    /**
     * Resolved from the store of the root view's context, so the cast throws if that context is
     * not a ViewModelStoreOwner.
     */
    private val viewModel =
        ViewModelProvider(binding.root.context as ViewModelStoreOwner).get(ReadingAdViewModel::class.java)
    fun bindChapter(chapter: BookChapter) {
        binding.chapterBarFl.setChapterName(chapter.chapterName)
        // Formats as current page over total; for example paging 3 and totalSize 10 shows "3/10".
        binding.pageNum.text = String.format("%d/%d", chapter.paging, chapter.totalSize)
        // The load runs in the scope that launchInScope provides, so bindChapter returns before
        // the ad arrives.
        launchInScope {
            Ad.loadNativeAd(
                ActivityUtils.getTopActivity(),
                AdEntityProvider.getAdEntity(),
                object : AdLoadListener {
                    override fun onResult(
                        adUnit: String,
                        adResult: AdResult
                    ) {
                    }
                },
                binding.adChapterNative,
            )
        }
    }

    override fun applyTheme() {
        with(binding){
            root.setBackgroundColor(ReaderSettings.getInstance().backgroundColor().resolveColor())
            chapterBarFl.applyTheme()
            // Uses a dimmed grey at night and a light tint of dark text by day, so the counter
            // stays secondary to the ad.
            pageNum.setTextColor(if(ReaderSettings.getInstance().isNightMode()) color.color_60_ADADAD.resolveColor() else  color.color_242424_40.resolveColor())
        }
    }

    override fun showAdView() {
        with(binding){
            adChapterNative.show(false)
            adTemplateView.hide(false)
        }
    }

    override fun onChapterChanged(chapter: BookChapter) {
    }
}
