/*
 * Applies asynchronous results to fragment views, with mode choosing the branch. Mode 0 takes a
 * Pair of a Boolean and DiscoverPullBooks from one pull. Mode 1 takes the full list for
 * FeaturedTabFragment. Any other mode installs a MaxRecyclerAdapter on ExploreFragment's list.
 * Both result and fragment are cast without checks, so each mode must be given its matching
 * fragment and result type. Modes 0 and 1 finish whichever refresh or load-more indicator is
 * active whatever the outcome, so the pull UI does not stay spinning.
 */
package com.quadetor.novel.component.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter
import com.quadetor.base.base.BaseBindingFragment
import com.quadetor.business.module.DiscoverPullBooks
import com.quadetor.novel.databinding.FragmentExploreBinding
import com.quadetor.novel.databinding.FragmentFeaturesTabBinding

/**
 * [FeaturedTabFragment] pull results and list updates, [ExploreFragment] list adapter setup.<br>
 * 回调处理各种Ui改变结果
 */
class FeaturedTabResultHandler(
    private val fragment: BaseBindingFragment<*>,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                (result as Pair<*, *>).also { pair ->
                    FeaturedTabFragment.apply {
                        (fragment as FeaturedTabFragment).also { tabFragment ->
                            if (null != pair.second) {
                                (pair.second as DiscoverPullBooks).list.also { list ->
                                    if (!list.isNullOrEmpty()) {
                                        // The Boolean in the pair is passed unchanged to
                                        // handlePullLists, and only a non-empty page is handed
                                        // over, so an empty page adds nothing.
                                        tabFragment.handlePullLists(pair.first as Boolean, list)
                                    }
                                    if (null != pair.second) {
                                        // the last page came back empty: nothing more to load
                                        if ((pair.second as DiscoverPullBooks).end!! && (pair.second as DiscoverPullBooks).list.isNullOrEmpty()) {
                                            (tabFragment.binding as FragmentFeaturesTabBinding).featuredSmartRefresh.setEnableLoadMore(
                                                false
                                            )
                                        }
                                    } else {
                                        (tabFragment.binding as FragmentFeaturesTabBinding).featuredSmartRefresh.setEnableLoadMore(
                                            false
                                        )
                                    }
                                }
                            }

                            (tabFragment.binding as FragmentFeaturesTabBinding).featuredSmartRefresh.also {
                                // This block also runs when the pair carried no books, so a failed
                                // pull still ends the spinner.
                                if (it.isLoading) {
                                    it.finishLoadMore()
                                }
                                if (it.isRefreshing) {
                                    it.finishRefresh()
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                (result as List<Nothing>?).also { list ->
                    FeaturedTabFragment.apply {
                        (fragment as FeaturedTabFragment).also { tabFragment ->
                            (tabFragment.binding as FragmentFeaturesTabBinding).featuredSmartRefresh.also {
                                if (it.isRefreshing) {
                                    it.finishRefresh()
                                }
                                if (it.isLoading) {
                                    it.finishLoadMore()
                                }
                            }
                            if (null != list) {
                                // onFeaturedListSubmitted is called from submitList's callback
                                // rather than directly after this call, and it receives the same
                                // list.
                                tabFragment.adapter().submitList(list) {
                                    tabFragment.onFeaturedListSubmitted(list)
                                }
                            }
                            // A null and an empty list are both treated as failure. The error view
                            // gets a mode-1 FeaturedErrorRetryAction, which calls refreshDiscover
                            // again on tap. A non-null empty list has already been submitted
                            // above, which empties the adapter.
                            if (null == list || list.isEmpty()) {
                                (tabFragment.binding as FragmentFeaturesTabBinding).smartLayout.also {
                                    it.attachToErrorClickView(FeaturedErrorRetryAction(it, tabFragment, 1))
                                    it.showError()
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                result as MaxRecyclerAdapter?
                ExploreFragment.apply {
                    (fragment as ExploreFragment).let {
                        (it.binding as FragmentExploreBinding).genresTabBookRv.apply {
                            // Item animations are turned off by setting itemAnimator to null, and
                            // a null result leaves the RecyclerView with no adapter.
                            layoutManager = LinearLayoutManager(this.context)
                            itemAnimator = null
                            adapter = result
                        }
                    }

                }
            }
        }
    }
}
