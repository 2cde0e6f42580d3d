package com.quadetor.business.component.ui

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.quadetor.base.utils.SecurityUtils
import com.quadetor.business.component.adapter.CommonDiscoverAdapter
import com.quadetor.business.component.adapter.TopTagsInnerAdapter
import com.quadetor.business.databinding.ActivityTagBinding
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.BookTagInfo
import com.quadetor.business.loading.hideBookLoading

/**
 * Which update is applied depends on type: 0 first page, 1 next page, 2 no-more flag, anything
 * else the tag strip.
 */
class TagResultHandler(private val activity: TagActivity, private val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (type) {
            0 -> {
                binding.clParent.hideBookLoading()
                // A fresh adapter replaces any earlier one, so this branch resets the list rather
                // than appending to it.
                @Suppress("UNCHECKED_CAST")
                val data = (value as List<BookDetail>?)?.let { ArrayList(it) }
                activity.adapter = CommonDiscoverAdapter(data, activity.targetFrom)
                binding.tagResultRv.setLayoutManager(LinearLayoutManager(activity))
                binding.tagResultRv.setAdapter(activity.adapter)
                // Fewer than 10 items is taken as the last page; null data leaves load-more as it
                // was.
                if (data != null) {
                    if (data.size < 10) {
                        binding.tagResultRefreshSrl.setEnableLoadMore(false)
                    } else {
                        binding.tagResultRefreshSrl.setEnableLoadMore(true)
                    }
                }
            }
            1 -> {
                if (binding.tagResultRefreshSrl.isLoading) {
                    binding.tagResultRefreshSrl.finishLoadMore()
                }
                @Suppress("UNCHECKED_CAST")
                activity.adapter?.addData((value as List<BookDetail>?)?.let { ArrayList(it) })
            }
            2 -> {
                val noMore = value as Boolean
                // Acts only while a load-more is running; false, or no load in progress, changes
                // nothing.
                if (noMore && binding.tagResultRefreshSrl.isLoading) {
                    binding.tagResultRefreshSrl.finishLoadMore()
                    binding.tagResultRefreshSrl.setEnableLoadMore(false)
                }
            }
            else -> {
                val list = value as List<*>?
                if (SecurityUtils.isEmpty(list)) {
                    binding.tagRv.visibility = View.GONE
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val tags = list as ArrayList<BookTagInfo>
                    // Throws if tagsData is null or selectedIndex is out of range.
                    val currentTag = activity.tagsData!![activity.selectedIndex]
                    val tagAdapter = TopTagsInnerAdapter(tags, currentTag, activity)
                    // A single tag takes one row, otherwise tags are laid out in two rows
                    val spanCount = if (tags.size != 1) 2 else 1
                    val manager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL)
                    binding.tagRv.setLayoutManager(manager)
                    binding.tagRv.setAdapter(tagAdapter)
                }
            }
        }
    }
}
