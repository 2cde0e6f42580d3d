/*
 * Shows the reading history in a list inside a pull-to-refresh layout, with data arriving through
 * PastReadsCallback observers on three view model LiveData streams. A pull to refresh asks for the
 * history again and re-enables load more, and a load-more gesture asks for the next page. Resumes
 * are throttled to one per second. The first resume triggers an animated refresh, which reaches
 * the view model through the refresh listener. Later resumes request the history directly. When
 * there is no history, a tip layout is shown, and tapping it posts TOGGLE_HOME_TAB.
 */
package com.quadetor.novel.component.fragment.shelf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadetor.base.base.BaseBindingFragment
import androidx.lifecycle.ViewModelProvider
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.R
import com.quadetor.business.widget.state.OnTipClickListener
import com.quadetor.business.widget.state.TipLayout
import com.quadetor.business.widget.state.action.TipAction
import com.quadetor.novel.component.fragment.shelf.adapter.LibraryViewedAdapter
import com.quadetor.novel.databinding.FragmentTabPastReadsBinding
import com.quadetor.novel.viewmodel.PastReadsViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PastReadsFragment : BaseBindingFragment<FragmentTabPastReadsBinding>(), TipAction {
    /**
     * Created lazily on first use and scoped to this fragment, so repeated lookups return the same
     * view model.
     */
    private val viewModel: PastReadsViewModel by lazy { ViewModelProvider(this).get(PastReadsViewModel::class.java) }
    /**
     * Public because PastReadsCallback replaces and appends its rows.
     */
    val adapter = LibraryViewedAdapter()
    private var firstResume = true
    override fun onFirstResume() {
        // Each stream gets its own mode, with this fragment as lifecycle owner so the observers
        // stop with it.
        viewModel.readHistoryLive.observe(this, PastReadsCallback(0, this))
        viewModel.loadMoreReadHistoryLive.observe(this, PastReadsCallback(1, this))
        viewModel.loadMore.observe(this, PastReadsCallback(2, this))
    }

    override fun loadData() {
        binding.rvPastReads.layoutManager = LinearLayoutManager(activity)
        binding.rvPastReads.adapter = adapter
    }

    /**
     * Both gestures are turned off so the empty state cannot be pulled. Mode 0 of the callback
     * turns refresh back on when history arrives.
     */
    fun showNullLayout() {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)
        showLayout(
            R.drawable.ic_no_book_content,
            R.string.shelf_past_reads,
            R.string.shelf_explore_stories,
            object : OnTipClickListener {
                override fun onTipIntent(layout: TipLayout) {
                    LiveDataBus.postBoolean("TOGGLE_HOME_TAB", true)
                }
            }
        )
    }

    companion object {
        fun newInstance(): PastReadsFragment {
            return PastReadsFragment()
        }
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentTabPastReadsBinding {
        return FragmentTabPastReadsBinding.inflate(inflater)
    }

    override val tipLayout: TipLayout
        get() = binding.tipLayout

    private var lastResumeTime = 0L
    override fun onResume() {
        super.onResume()
        val now = System.currentTimeMillis()
        // With lastResumeTime starting at 0, the first resume always passes. After a pass at 5000
        // ms, a resume at 5600 ms is skipped (600 is not over 1000), and one at 6100 ms runs.
        if (now - lastResumeTime > 1000) {
            lastResumeTime = System.currentTimeMillis()
            if (firstResume) {
                // autoRefresh shows the refresh header and calls onRefresh below, so the first
                // load goes through the listener.
                binding.refreshLayout.autoRefresh()
                firstResume = false
            } else {
                viewModel.requestReadHistory()
                // Load more is re-armed because an end-of-list flag or the empty layout may have
                // switched it off.
                binding.refreshLayout.setEnableLoadMore(true)
            }
        }

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The next page comes back through loadMoreReadHistoryLive, or through loadMore
                // once the list has ended.
                viewModel.loadMoreReadHistory()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.requestReadHistory()
                binding.refreshLayout.setEnableLoadMore(true)
            }

        })
    }
}
