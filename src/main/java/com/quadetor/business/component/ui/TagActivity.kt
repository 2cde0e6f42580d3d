/*
 * Shows books found for one or more tags, or a plain list of tags to pick from, depending on how
 * the screen was launched. The companion puts the title, position, source and tag list into an
 * intent started from the top activity, and initView reads them back and picks a mode. In result
 * mode it asks the view model for the selected tag's related tags and search results, and hands
 * each LiveData to a result handler with its own type number. Tag choices in TopTagsInnerAdapter
 * call back into onChange or onSingleSelect.
 */
package com.quadetor.business.component.ui

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.quadetor.base.utils.SecurityUtils
import com.quadetor.business.R
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.component.adapter.CommonDiscoverAdapter
import com.quadetor.business.component.adapter.TopTagsInnerAdapter
import com.quadetor.business.component.model.TagViewModel
import com.quadetor.business.databinding.ActivityTagBinding
import com.quadetor.business.keepdata.BookTagInfo
import com.quadetor.business.loading.hideBookLoading
import com.quadetor.business.loading.showBookLoading
import com.quadetor.business.tools.appDrawable
import com.quadetor.business.track.app.uploadTagClick
import java.util.Locale

class TagActivity : BaseBindingActivity<ActivityTagBinding>(), TopTagsInnerAdapter.OnTagSelectChange {

    companion object {
        fun launch(title: String?, targetFrom: String?, currentPosition: Int, tagList: ArrayList<BookTagInfo>?) {
            ActivityUtils.getTopActivity().let {
                val intent = Intent(it, TagActivity::class.java).apply {
                    putExtra("TITLE", title)
                    putExtra("TITLE_POSITION", currentPosition)
                    putExtra("TARGET_FROM", targetFrom)
                    putParcelableArrayListExtra("TAGS_DATA", tagList)
                }
                ActivityUtils.startActivity(intent)
            }
        }
        /**
         * Sets no TITLE_POSITION or TARGET_FROM, so initView reads position 0 and a null source,
         * and the title is shown without the leading #.
         */
        fun launchOnlyTag(title: String?, tagList: ArrayList<BookTagInfo>?) {
            ActivityUtils.getTopActivity().let {
                val intent = Intent(it, TagActivity::class.java).apply {
                    putExtra("TITLE", title)
                    putExtra("ONLY_SHOW_TAG", true)
                    putParcelableArrayListExtra("TAGS_DATA", tagList)
                }
                ActivityUtils.startActivity(intent)
            }
        }
    }

    val viewModel: TagViewModel by viewModels()
    var tagsData : ArrayList<BookTagInfo>? = null
    /**
     * Comes straight from the intent and may lie outside the list, so it is clamped through
     * safeSelectedIndex before it indexes tagsData.
     */
    var selectedIndex  = 0
    var adapter : CommonDiscoverAdapter? = null

    var targetFrom: String ?= null
    override fun getBinding(inflater: LayoutInflater): ActivityTagBinding {
        return ActivityTagBinding.inflate(inflater)
    }

    // 将选中位置限制在标签列表范围内，无数据时返回0
    private fun safeSelectedIndex(): Int {
        val tags = tagsData
        return if (!tags.isNullOrEmpty() && !SecurityUtils.isEmpty(tagsData)) {
            // For example, with 3 tags an index of 5 becomes 2 and -1 becomes 0.
            selectedIndex.coerceIn(0 until tags.size)
        } else 0
    }

    override fun initView() {
        targetFrom = intent.getStringExtra("TARGET_FROM")
        tagsData = intent.getParcelableArrayListExtra<BookTagInfo>("TAGS_DATA")
        selectedIndex = intent.getIntExtra("TITLE_POSITION", 0)
        val onlyTagSelected = intent.getBooleanExtra("ONLY_SHOW_TAG", false)
        // A title of Romance shows as #Romance in result mode, and a missing title is formatted as
        // the text null.
        intent?.let { binding.titleBar.setTitle(String.format(
            Locale.ENGLISH, if(onlyTagSelected) "%s" else "#%s", intent.getStringExtra("TITLE"))) }

        if (!SecurityUtils.isEmpty(tagsData)) {
            binding.clParent.showBookLoading()
        } else {
            // With no tags the screen keeps only its title: no loading view, requests or observers
            // are set up.
            return
        }

        if (onlyTagSelected) {
            binding.tagResultRefreshSrl.visibility = View.GONE
            binding.viewMoreTags.apply {
                visibility = View.VISIBLE
                val tagAdapter = TopTagsInnerAdapter(tagsData, this@TagActivity, TopTagsInnerAdapter.TagModel.SINGLE)
                layoutManager = FlexboxLayoutManager(this@TagActivity, FlexDirection.ROW)
                adapter = tagAdapter
            }
            // This mode loads nothing, so the loading view is hidden right after the tag list is
            // attached.
            binding.clParent.hideBookLoading()
        } else {
            selectedIndex = safeSelectedIndex()
            // Related tags are requested for the tag at the clamped position. tagsData is
            // non-empty here because of the check above.
            viewModel.requestTopTagsPreLists(tagsData!![selectedIndex].tagIdB)

            viewModel.bookTagInfoList.observe(this) { TagResultHandler(this@TagActivity, 3).invoke(it) }
            binding.titleBar.setBackBtn(appDrawable(R.drawable.ic_close_tag))
            binding.tagResultRefreshSrl.setEnableRefresh(false)
            viewModel.bookDetailList.observe(this) { TagResultHandler(this@TagActivity, 0).invoke(it) }
            selectedIndex = safeSelectedIndex()
            viewModel.searchTagResult(longArrayOf(tagsData!![selectedIndex].tagIdB))
            viewModel.moreBookDetailList.observe(this) { TagResultHandler(this@TagActivity, 1).invoke(it) }
            viewModel.loadMore.observe(this) { TagResultHandler(this@TagActivity, 2).invoke(it) }
            // Refresh is turned off above, so paging only moves forward through the load-more
            // listener.
            binding.tagResultRefreshSrl.setOnLoadMoreListener(LoadMoreListener(this, 1))
        }

    }

    override fun initData() {
        binding.titleBar.backBtn.setOnClickListener(FinishClickListener(this, 4))
    }

    override fun onChange(changeIds: ArrayList<Long>, changeNames: ArrayList<String>) {
        // Streams exist only from API 24, so older devices copy the ids by hand. Both paths turn
        // [12, 40] into a LongArray of 12 and 40.
        val tagIds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)  changeIds.stream().mapToLong{it}.toArray()
                    else {
                        val array = LongArray(changeIds.size)
                        changeIds.forEachIndexed{index, value ->
                            array[index] = value
                        }
                        array
                    }
        binding.clParent.showBookLoading()
        // All selected ids are searched together, and the tracked event carries the matching
        // names.
        viewModel.searchTagResult(tagIds)
        uploadTagClick("tag_page", changeNames)
    }

    override fun onSingleSelect(position: Int) {
        // Opens a new instance of this screen for the tapped tag and passes the same list, so its
        // position indexes the same entry.
        TagActivity.launch(tagsData!![position].tagName, targetFrom, position, tagsData)
        uploadTagClick("tag_page", tagsData!![position].tagName)
        ActivityUtils.getTopActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
