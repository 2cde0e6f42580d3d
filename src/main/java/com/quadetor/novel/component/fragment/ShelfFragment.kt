/*
 * Hosts the bookshelf screen: a ViewPager2 of shelf sections tied to a custom tab layout, search
 * and edit buttons, and a recommendation and ad strip. Section changes arrive through
 * enterFavoritesSection and enterPastReadsSection, which set editType and dim the edit button from
 * the matching public editable flag. Views are wired once in onFirstResume and loadData, and
 * loadData also registers bus and LiveData observers that receive this fragment. onResume and
 * onPause start and stop the banner, and each resume refreshes the top recommendation and the user
 * points.
 */
package com.quadetor.novel.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import androidx.viewpager2.widget.ViewPager2
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.R
import com.quadetor.business.component.ui.EditContentActivity
import com.quadetor.business.component.ui.general.SearchActivity
import com.quadetor.business.enums.ShelfEditType
import com.quadetor.business.keepdata.AdsHomeBusiness
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.listener.IShelfAdTaskListener
import com.quadetor.business.listener.ShelfColumnOperations
import com.quadetor.business.tools.appString
import com.quadetor.business.track.app.trackSearchInClick
import com.quadetor.business.utils.ToastUtils
import com.quadetor.novel.component.fragment.shelf.adapter.ShelfNavigationAdapter
import com.quadetor.novel.databinding.FragmentShelfBinding
import com.quadetor.novel.listener.IBaseHomeFragmentPager
import com.quadetor.novel.viewmodel.ShelfViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 书架界面
 */
@AndroidEntryPoint
class ShelfFragment : Hilt_ShelfFragment<FragmentShelfBinding>(), View.OnClickListener,
    ShelfColumnOperations,
    IBaseHomeFragmentPager, IShelfAdTaskListener {

    companion object {

        /**
         * This variant leaves arguments unset.
         */
        fun newInstance() = ShelfFragment()

        /**
         * The index is kept in the fragment arguments under "select_tab_index", so it survives
         * fragment recreation.
         */
        fun newInstance(selectTabIndex: Int): ShelfFragment {
            val shelfFragment = ShelfFragment()
            val bundle = Bundle()
            bundle.putInt("select_tab_index", selectTabIndex)
            shelfFragment.arguments = bundle
            return shelfFragment
        }
    }

    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation but not the fragment
     * itself.
     */
    private val viewModel: ShelfViewModel by viewModels()
    /**
     * Names the section the edit button acts on. It starts on favorites and is changed by the
     * section callbacks.
     */
    private var editType = ShelfEditType.FAVORITES
    private lateinit var navigationAdapter: ShelfNavigationAdapter
    /**
     * These flags say whether each section may be edited. onClick reads them, and so does
     * updateEditAlpha when a section is entered.
     */
    var favoritesEditable = false
    var pastReadsEditable = false

    //书架广告-x数据
    var items: List<RecommendPlaceData>? = null

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentShelfBinding = FragmentShelfBinding.inflate(inflater)

    override fun onFirstResume() {
        // onClick tells the two buttons apart by comparing the clicked view with these bindings.
        binding.shelfSearch.setOnClickListener(this)
        binding.shelfEdit.setOnClickListener(this)
    }

    override fun loadData() {
        // Create the adapter that returns a fragment for each shelf section.
        navigationAdapter = ShelfNavigationAdapter(this)
        // Set up the ViewPager with the sections adapter.
        binding.viewPager.apply offscreenPageLimit@{
            // Keeps two pages on each side of the current one alive, so switching sections does
            // not rebuild them.
            offscreenPageLimit = 2
            // Swiping is disabled, so pages change only from code, such as the tab layout bound
            // below.
            isUserInputEnabled = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = navigationAdapter
        }
        binding.llTabLayout.apply {
            bindFragmentContainer(binding.viewPager)
            setListener(this@ShelfFragment)
        }

        //observe
        LiveDataBus.observeBoolean("EDIT_PERMIT_CLICK_FAVORITES", this, ShelfFragmentObserver(this, 0))
        LiveDataBus.observeBoolean("EDIT_PERMIT_CLICK_PAST_READS", this, ShelfFragmentObserver(this, 1))
        LiveDataBus.observeString("HOME_DIALOG_TASK_SHELF", this, ShelfFragmentObserver(this, 2))
        //书架广告-1.推荐位 2.读取用户信息 3.原生广告
        viewModel.shelfRecommendLiveData.observe(this, ShelfFragmentFunction(this, 0))
        viewModel.userInfoLiveData.observe(this, ShelfFragmentFunction(this, 1))
        viewModel.nativeAdLiveData.observe(this, ShelfFragmentFunction(this, 2))
        // The ad strip reports back through onExecuteTask and onLoadNativeAd on this fragment.
        binding.viewShelfAdRec.setListener(this)
    }

    override fun currentShowFragment(): String = "Shelf"

    /**
     * The edit button's alpha follows the flag of the section just entered.
     */
    override fun enterFavoritesSection() {
        editType = ShelfEditType.FAVORITES
        updateEditAlpha(favoritesEditable)
    }

    override fun enterPastReadsSection() {
        editType = ShelfEditType.PAST_READS
        updateEditAlpha(pastReadsEditable)
    }

    /**
     * Full opacity when editable and half otherwise. The button stays clickable either way, and
     * onClick shows a tip instead of opening the editor.
     */
    fun updateEditAlpha(viewAlpha: Boolean) {
        binding.shelfEdit.alpha = if (viewAlpha) 1f else 0.5f
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view) {
            binding.shelfEdit -> {
                // The editor opens only when the current section's own flag is true. For example,
                // on past reads with pastReadsEditable false, the tip is shown even when
                // favoritesEditable is true.
                if (favoritesEditable && editType == ShelfEditType.FAVORITES) {
                    EditContentActivity.launchEditAct(requireContext(), editType.value)
                } else if (pastReadsEditable && editType == ShelfEditType.PAST_READS) {
                    EditContentActivity.launchEditAct(requireContext(), editType.value)
                } else {
                    ToastUtils.showLong(appString(R.string.shelf_editing_tip))
                }
            }
            binding.shelfSearch -> {
                trackSearchInClick("shelf_search")
                SearchActivity.launchSearch(requireContext(), "shelf_search")
            }
        }
    }

    override fun onDestroyView() {
        // The view model's shelf ad is torn down before the view is destroyed.
        viewModel.onDestroyShelfAd()
        super.onDestroyView()
    }

    override fun onExecuteTask(taskName: String, data: TaskRewardBean?) {
        // Both names post an AdsHomeBusiness with source "SHELF" on the same bus key, and the
        // daily one also passes MAIN_ADS_VIDEO_GIFTS. Any other name does nothing.
        when (taskName) {
            "watch_video" -> {
                LiveDataBus.postObject(
                    "MAIN_ADS_HOME_BUSINESS",
                    AdsHomeBusiness::class.java,
                    AdsHomeBusiness(from = "SHELF")
                )
            }
            "watch_video_daily" -> {
                LiveDataBus.postObject(
                    "MAIN_ADS_HOME_BUSINESS",
                    AdsHomeBusiness::class.java,
                    AdsHomeBusiness(AdsHomeBusiness.MAIN_ADS_VIDEO_GIFTS, "SHELF")
                )
            }
        }
    }

    override fun onLoadNativeAd() {
        viewModel.loadNativeAd()
    }

    override fun onPause() {
        super.onPause()
        // The banner stops while the screen is paused and restarts in onResume.
        binding.viewShelfAdRec.bannerUpdateState(false)
    }

    override fun onResume() {
        super.onResume()
        binding.viewShelfAdRec.bannerUpdateState(true)
        // Runs on every resume, so the recommendation and points are current whenever the shelf
        // comes back into view.
        viewModel.requestTopRecommend()
        viewModel.parseUserInfoPoints()
    }
}
