/*
 * Retries a failed load for the featured screens, with mode choosing the fragment type: mode 0
 * casts the fragment to FeaturedFragment, shows loading, tracks a retry event and requests the tab
 * list again, while any other mode casts it to FeaturedTabFragment and refreshes its discover
 * list. A mode paired with the wrong fragment type throws ClassCastException at the cast.
 */
package com.quadetor.novel.component.fragment

import com.quadetor.base.base.BaseBindingFragment
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.widget.refresh.SmartFrameLayout

/**
 * [FeaturedFragment] requestTabList error retry.
 * [FeaturedTabFragment] refreshDiscover error retry.
 */
class FeaturedErrorRetryAction(
    private val layout: SmartFrameLayout,
    private val fragment: BaseBindingFragment<*>,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                layout.showLoading()
                ThinkingManager.instance.track("tap_app_view_retry", null)
                (fragment as FeaturedFragment).mFeaturedViewModel.requestTabList()
            }

            else -> {
                FeaturedTabFragment.apply {
                    layout.showLoading()
                    (fragment as FeaturedTabFragment).also {
                        // With no tab id there is nothing to request, so the loading state just
                        // shown is turned back into the error view.
                        if (null != it.tabId) {
                            it.viewModel().refreshDiscover(it.tabId!!, it.sortType)
                        } else {
                            showCommonError()
                            layout.showError()
                        }
                    }
                }
            }

        }
    }
}
