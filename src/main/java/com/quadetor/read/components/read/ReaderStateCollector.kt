/*
 * Maps each emitted ReaderState onto the reader screen's views. Loading states set the setting
 * panel's chapter-loading flag and swap the book loading overlay for shimmer or the reverse.
 * SUCCESS and Error clear the flag and, in scroll mode, end any refresh or load-more. The three
 * failure states share one error layout, inflated once from loadErrorVs and cached in the
 * activity's mReaderErrorBinding, with its listeners replaced on each failure. The companion's
 * public click handlers forward to private actions that either toggle the setting panel or hide
 * the error layout, start loading and request data again.
 */
package com.quadetor.read.components.read

import android.view.View

import com.quadetor.business.loading.hideBookLoading
import com.quadetor.business.loading.showBookLoading
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.visible
import com.quadetor.business.track.ThinkingManager
import com.quadetor.read.constant.ReaderState
import com.quadetor.read.databinding.LayoutReaderLoadErrorBinding
import com.quadetor.read.records.readingSetting

import kotlinx.coroutines.flow.FlowCollector

/**
 * 阅读器状态收集器
 * 处理各种阅读器状态变化
 */
internal class ReaderStateCollector(private val readerActivity: ReaderActivity) :
    FlowCollector<ReaderState> {

    /**
     * Runs once for each emitted state. Only the views in the matching branch are touched, and
     * states without a branch fall into the empty else, leaving the screen unchanged.
     */
    override suspend fun emit(readerState: ReaderState) {
        when (readerState) {
            // Full-screen book loading: the shimmer is cancelled before the book loading overlay
            // is shown, so the two indicators do not appear together.
            ReaderState.BookLoading -> {
                readerActivity.binding.settingPanel.isChapterLoadingState = true
                // 不显示闪烁数据loading
                readerActivity.cancelShimmerLoading(true)
                readerActivity.binding.root.showBookLoading()
            }

            ReaderState.ShowShimmer -> {
                readerActivity.binding.settingPanel.isChapterLoadingState = true
                // The reverse of BookLoading: the overlay is hidden before the shimmer starts, so
                // switching between the two states swaps one indicator for the other.
                readerActivity.binding.root.hideBookLoading()
                readerActivity.handleShimmerLoading(showLoading = true)
            }

            // Same as ShowShimmer but passes a themed background drawable from readingSetting.
            // Style 2 below differs only in which drawable it reads.
            ReaderState.ShowAttrFullShimmerStyle1 -> {
                readerActivity.binding.settingPanel.isChapterLoadingState = true
                readerActivity.binding.root.hideBookLoading()
                readerActivity.handleShimmerLoading(
                    showLoading = true,
                    loadingBackgroundDrawableId = readingSetting.shimmerThemeResStyle1
                )
            }

            ReaderState.ShowAttrFullShimmerStyle2 -> {
                readerActivity.binding.settingPanel.isChapterLoadingState = true
                readerActivity.binding.root.hideBookLoading()
                readerActivity.handleShimmerLoading(
                    showLoading = true,
                    loadingBackgroundDrawableId = readingSetting.shimmerThemeResStyle2
                )
            }

            // Both outcomes end loading the same way. The Error state does not show the error
            // layout, which is used only by the three failure states below.
            ReaderState.SUCCESS, ReaderState.Error -> {
                readerActivity.binding.settingPanel.isChapterLoadingState = false
                readerActivity.cancelShimmerLoading()
                // Only scroll mode uses the refresh layout, so page mode skips this. Each finish
                // call is guarded and runs only while that refresh or load-more is in progress.
                if (readingSetting.isScrollModel) {
                    // 结束下拉刷新
                    if (readerActivity.binding.readerSmartRefresh.isRefreshing) {
                        readerActivity.binding.readerSmartRefresh.finishRefresh()
                    }
                    // 处理上拉加载
                    if (readerActivity.binding.readerSmartRefresh.isLoading) {
                        readerActivity.binding.readerSmartRefresh.finishLoadMore()
                    }
                }
            }

            ReaderState.AttrBookDetailNULL -> {
                // The event is tracked before any view changes. This branch and the two after it
                // differ only in the event name, the tap handler and the retry action.
                ThinkingManager.track("read_load_attr_more_book_fail", null)
                readerActivity.binding.settingPanel.isChapterLoadingState = false
                readerActivity.cancelShimmerLoading()
                // The error layout is inflated at most once and kept in the activity. A later
                // failure makes the cached root visible again instead of inflating it a second
                // time.
                if (readerActivity.mReaderErrorBinding == null) {
                    readerActivity.mReaderErrorBinding = readerActivity.binding.loadErrorVs.inflate()
                        .let { LayoutReaderLoadErrorBinding.bind(it) }
                } else {
                    readerActivity.mReaderErrorBinding!!.root.visible()
                }

                // The field is non-null here, either just assigned or already checked. Listeners,
                // color and icon are set on every call and replace those set by an earlier failure
                // state, so the retry button runs the action for the state shown now.
                readerActivity.mReaderErrorBinding!!.let { binding ->
                    binding.root.setOnClickListener {
                        // A tap on the error layout outside the retry area toggles the setting
                        // panel's visibility.
                        onLoadingSettingPanelClick(readerActivity, binding.root)
                    }
                    // The text color and icon are read from readingSetting on each failure, so a
                    // theme change made between failures shows up.
                    binding.errorTips.setTextColor(appColor(readingSetting.readerInformationTagColor))
                    // 设置主题设置的图片
                    val readerErrorIconRes = readingSetting.readerErrorIconRes
                    binding.errorIcon.setImageResource(readerErrorIconRes)
                    // 设置重试点击事件
                    binding.retryRl.setOnClickListener {
                        // This retry goes through prepareBookRetry, which prepares again from
                        // mReadingOriginal.
                        onPrepareBookRetryClick(binding, readerActivity, it)
                    }
                }

            }

            ReaderState.InitError -> {
                // Chapter load failure. Its retry requests the book details again by bookId,
                // unlike the preparation retry above.
                ThinkingManager.track("read_load_chapter_fail", null)
                readerActivity.binding.settingPanel.isChapterLoadingState = false
                readerActivity.cancelShimmerLoading()
                if (readerActivity.mReaderErrorBinding == null) {
                    readerActivity.mReaderErrorBinding = readerActivity.binding.loadErrorVs.inflate()
                        .let { LayoutReaderLoadErrorBinding.bind(it) }
                } else {
                    readerActivity.mReaderErrorBinding!!.root.visible()
                }

                readerActivity.mReaderErrorBinding!!.let { binding ->
                    binding.root.setOnClickListener {
                        onInitSettingPanelClick(readerActivity, binding.root)
                    }
                    binding.errorTips.setTextColor(appColor(readingSetting.readerInformationTagColor))
                    // 设置主题设置的图片
                    val readerErrorIconRes = readingSetting.readerErrorIconRes
                    binding.errorIcon.setImageResource(readerErrorIconRes)
                    // 设置重试点击事件
                    binding.retryRl.setOnClickListener {
                        onChapterRetryClick(binding, readerActivity, it)
                    }
                }

            }

            ReaderState.InitChapterNull -> {
                // The first chapter came back null. Its retry first checks whether book
                // information was ever initialized.
                ThinkingManager.track("read_load_first_chapter_null", null)
                readerActivity.binding.settingPanel.isChapterLoadingState = false
                readerActivity.cancelShimmerLoading()
                if (readerActivity.mReaderErrorBinding == null) {
                    readerActivity.mReaderErrorBinding = readerActivity.binding.loadErrorVs.inflate()
                        .let { LayoutReaderLoadErrorBinding.bind(it) }
                } else {
                    readerActivity.mReaderErrorBinding!!.root.visible()
                }

                readerActivity.mReaderErrorBinding!!.let { binding ->
                    binding.root.setOnClickListener {
                        onChapterNullSettingPanelClick(readerActivity, binding.root)
                    }
                    binding.errorTips.setTextColor(appColor(readingSetting.readerInformationTagColor))
                    // 设置主题设置的图片
                    val readerErrorIconRes = readingSetting.readerErrorIconRes
                    binding.errorIcon.setImageResource(readerErrorIconRes)
                    // 设置重试点击事件
                    binding.retryRl.setOnClickListener {
                        onFirstChapterNullRetryClick(binding, readerActivity, it)
                    }
                }

            }

            else -> {

            }
        }
    }

    /**
     * Click actions for the error layout. The three panel toggles do the same thing, and each
     * retry hides the layout and starts loading before it acts.
     */
    companion object {
        /**
         * 处理加载设置面板点击事件
         */
        private fun loadingSettingPanelToggle(activity: ReaderActivity, view: View) {
            // Visibility handling is left to the setting panel. The initial and chapter-null
            // toggles below call the same method.
            activity.binding.settingPanel.invokeVisibility()
        }

        /**
         * 处理章节重试点击事件
         */
        private fun chapterRetry(
            binding: LayoutReaderLoadErrorBinding,
            activity: ReaderActivity,
            view: View
        ) {
            ThinkingManager.track("read_load_chapter_retry", null)
            // If the request fails again, a failure state makes the cached layout visible again.
            binding.root.gone()
            activity.mReaderViewModel.startLoading()
            activity.mReaderViewModel.requestBookDetails(activity.mReadingOriginal.bookId)
        }

        /**
         * 处理第一章空重试点击事件
         */
        private fun firstChapterNullRetry(
            binding: LayoutReaderLoadErrorBinding,
            activity: ReaderActivity,
            view: View
        ) {
            ThinkingManager.track("read_load_first_chapter_null_retry", null)
            binding.root.gone()
            activity.mReaderViewModel.startLoading()
            // Without initialized book information the reading original is not parsed. Instead the
            // view model switches to its retry state and a common error is shown, after
            // startLoading above has already run.
            if (!activity.readerContext.isBookInformationInit) {
                activity.mReaderViewModel.showRetry()
                showCommonError()
            } else {
                // With book information present, the reading original is parsed again.
                activity.mReaderViewModel.parseReadingOriginal(activity.mReadingOriginal)
            }
        }

        /**
         * 处理准备书籍重试点击事件
         */
        private fun prepareBookRetry(
            binding: LayoutReaderLoadErrorBinding,
            activity: ReaderActivity,
            view: View
        ) {
            // Unlike the other two retries, this one tracks no event before it hides the layout.
            binding.root.gone()
            activity.mReaderViewModel.startLoading()
            activity.mReaderViewModel.prepareBookOrAttrRec(activity.mReadingOriginal)
        }

        /**
         * 处理初始化设置面板点击事件
         */
        private fun initSettingPanelToggle(activity: ReaderActivity, view: View) {
            activity.binding.settingPanel.invokeVisibility()
        }

        /**
         * 处理章节空设置面板点击事件
         */
        private fun chapterNullSettingPanelToggle(activity: ReaderActivity, view: View) {
            activity.binding.settingPanel.invokeVisibility()
        }

        /**
         * Public entry points used by the listeners in emit. Each passes its arguments unchanged
         * to the matching private action.
         */
        fun onLoadingSettingPanelClick(activity: ReaderActivity, view: View) {
            loadingSettingPanelToggle(activity, view)
        }

        fun onChapterRetryClick(
            binding: LayoutReaderLoadErrorBinding,
            activity: ReaderActivity,
            view: View
        ) {
            chapterRetry(binding, activity, view)
        }

        fun onFirstChapterNullRetryClick(
            binding: LayoutReaderLoadErrorBinding,
            activity: ReaderActivity,
            view: View
        ) {
            firstChapterNullRetry(binding, activity, view)
        }

        fun onPrepareBookRetryClick(
            binding: LayoutReaderLoadErrorBinding,
            activity: ReaderActivity,
            view: View
        ) {
            prepareBookRetry(binding, activity, view)
        }

        fun onInitSettingPanelClick(activity: ReaderActivity, view: View) {
            initSettingPanelToggle(activity, view)
        }

        fun onChapterNullSettingPanelClick(activity: ReaderActivity, view: View) {
            chapterNullSettingPanelToggle(activity, view)
        }
    }
}
