/*
 * Shows one section of a user's points history, income or consumption, in a list that loads more
 * pages on pull-up. parseDetailPointSections sets the section before loadData runs. loadData
 * starts the matching view model's first-page load and registers numbered observers on both view
 * models' LiveData. The load-more listener routes to whichever view model matches the current
 * section, and submitPointsList and showEmptyState update the list or switch to the empty layout.
 */
package com.quadetor.business.component.ui.vip.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quadetor.base.base.BaseBindingFragment
import com.quadetor.business.databinding.FragmentDetailPointsBinding
import com.quadetor.business.keepdata.vip.UserPointsHistoryConsumeEntity
import com.quadetor.business.keepdata.vip.UserPointsHistoryIncomeEntity
import com.quadetor.business.loading.hideLoading
import com.quadetor.business.loading.showLoading
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible

class DetailPointFragment : BaseBindingFragment<FragmentDetailPointsBinding>() {
    /**
     * Created on the first submitPointsList call, not when the view is built.
     */
    lateinit var mAdapter: DetailPointsAdapter
    private val consumeViewModel by lazy {
        ViewModelProvider(this)[DetailPointConsumeViewModel::class.java]
    }
    private val incomeViewModel by lazy {
        ViewModelProvider(this)[DetailPointIncomeViewModel::class.java]
    }
    /**
     * Defaults to income, so it must be set to consumption before loadData for that history to
     * load first; every load-more also reads it.
     */
    var currentSection = DetailPointSections.INCOME_POINT

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDetailPointsBinding {
        return FragmentDetailPointsBinding.inflate(inflater)
    }

    fun parseDetailPointSections(type: DetailPointSections) {
        currentSection = type
    }


    /**
     * Observers are registered after the load starts; LiveData hands its latest value to an
     * observer once it becomes active, so a result posted earlier is still delivered.
     */
    override fun loadData() {
        if (currentSection == DetailPointSections.INCOME_POINT) {
            showLoadingState()
            incomeViewModel.loadPointsIncomeHistory()
        } else if (currentSection == DetailPointSections.CONSUME_POINT) {
            showLoadingState()
            consumeViewModel.loadPointsConsumeHistory()
        }

        //积分收入
        incomeViewModel.dtUserPointsIncomeHistoryLiveData.observe(this, DetailPointsObserver(this, 1))
        //积分收入数据为空
        incomeViewModel.hasNullIncomeHistory.observe(this, DetailPointsObserver(this, 2))
        //加载积分收入更多
        incomeViewModel.pageIncomeMoreLiveData.observe(this, DetailPointsObserver(this, 3))
        //是否有更多收入数据
        incomeViewModel.loadMoreIncome.observe(this, DetailPointsObserver(this, 0))

        //积分消耗
        consumeViewModel.dtUserPointsConsumeHistoryLiveData.observe(this, DetailPointsObserver(this, 5))
        //积分消耗数据为空
        consumeViewModel.hasNullConsumeHistory.observe(this, DetailPointsObserver(this, 6))
        //加载积分消耗更多
        consumeViewModel.pageConsumeMoreLiveData.observe(this, DetailPointsObserver(this, 7))
        //是否有更多消耗数据
        consumeViewModel.loadMoreConsume.observe(this, DetailPointsObserver(this, 4))

        //上拉加载更多
        binding.srlDetailPoint.run {
            // currentSection is read at each pull, so changing the section later sends paging to
            // the other view model.
            setOnLoadMoreListener {
                if (currentSection == DetailPointSections.INCOME_POINT) {
                    incomeViewModel.loadMorePointsIncomeHistory()
                } else if (currentSection == DetailPointSections.CONSUME_POINT) {
                    consumeViewModel.loadMorePointsConsumeHistory()
                }
            }
            // Refresh is turned off, so page 1 is loaded only through loadData.
            setEnableRefresh(false)
        }

    }

    fun submitPointsList(data: Any?) {
        // The adapter and vertical layout manager are attached once, and later calls reuse them.
        if (!this::mAdapter.isInitialized) {
            mAdapter = DetailPointsAdapter()
            binding.rvDetailPoint.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.rvDetailPoint.adapter = mAdapter
        }
        val infoList = ArrayList<PointsItem.DetailPointsInfo>()
        // Either entity type gives the same item wrapper; any other type or null leaves infoList
        // empty.
        if (data is UserPointsHistoryIncomeEntity) {
            if (data.list.isNullOrEmpty().not()) {
                data.list?.let { income ->
                    income.forEach {
                        infoList.add(PointsItem.DetailPointsInfo(it!!))
                    }
                }
            }
        } else if (data is UserPointsHistoryConsumeEntity) {
            if (data.list.isNullOrEmpty().not()) {
                data.list?.let { consume ->
                    consume.forEach {
                        infoList.add(PointsItem.DetailPointsInfo(it!!))
                    }
                }
            }
        }
        // An empty batch is not submitted, so the adapter keeps what it already shows.
        if (infoList.isEmpty().not()) {
            mAdapter.submitList(infoList)
        }
    }

    /**
     * Hides the empty layout while the loading indicator is shown.
     */
    private fun showLoadingState() {
        binding.root.showLoading()
        binding.llEmpty.gone()
    }

    //无数据时显示空布局
    fun showEmptyState() {
        // Hides both the list and the loading indicator so only the empty layout remains.
        binding.rvDetailPoint.gone()
        binding.llEmpty.visible()
        binding.root.hideLoading()
    }

}
