/*
 * Shows tags as a multi-select list. The adapter keeps a map from each selected position to its
 * CollectTagsEntity, and each holder paints its tag with the selected or unselected colour and
 * background depending on that map. A click toggles the clicked position in the map, and the
 * selected positions are then copied into a list that tagsList exposes.
 */
package com.quadetor.business.widget.splash.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.business.R
import com.quadetor.business.databinding.LayoutNewFriendSexTagItemBinding
import com.quadetor.business.keepdata.sex.CollectTagsEntity
import com.quadetor.business.tools.appColor

class NewFriendSexTagsAdapter : BaseRvAdapter<CollectTagsEntity, RecyclerView.ViewHolder>() {

    // 选中的下标对应的数据
    private val selectIndexMap = mutableMapOf<Int, CollectTagsEntity>()

    // 将选中的下标，存储于集合中
    private val selectIndexList = ArrayList<Int>()

    /**
     * Returns the same selectIndexList typed as read-only, so a caller keeping it sees later
     * toggles. Its values are positions, not tag ids.
     */
    val tagsList: List<Int>
        get() = selectIndexList

    // 没有比较项
    override fun areAdapterItemsTheSame(oldItem: CollectTagsEntity, newItem: CollectTagsEntity): Boolean {
        return false
    }

    // 没有比较项
    override fun areAdapterContentsTheSame(oldItem: CollectTagsEntity, newItem: CollectTagsEntity): Boolean {
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutNewFriendSexTagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: CollectTagsEntity) {
        if (holder is TagsViewHolder) holder.onBindView(data, position)
    }

    inner class TagsViewHolder(val binding: LayoutNewFriendSexTagItemBinding) : RecyclerView.ViewHolder(binding.root) {

        // 未选中时文本颜色（灰色）
        private val textColorUnSelected = R.color.color_252B37

        // 选中时文本颜色（白色）
        private val textColorSelected = com.quadetor.base.R.color.white

        // 未选中时背景：线条 + 白色填充
        private val bgResUnSelected = R.drawable.shape_bg_ffffff_22_line_b9b9b9

        // 选中时背景：浅蓝 到 浅蓝渐变
        private val bgResSelected = R.drawable.shape_bg_4fd1fb_40a0f9_22_top

        init {
            // 条目点击：切换选中状态
            itemView.setOnClickListener {
                // The adapter position at click time is used, not the one seen at bind time, so
                // the map key matches where the row is now.
                val position = bindingAdapterPosition
                val data = getData(position)
                // A key that is present is removed and an absent one is added with its entity, so
                // clicking position 3 twice leaves the map as it was.
                if (selectIndexMap.containsKey(position)) {
                    selectIndexMap.remove(position)
                } else {
                    selectIndexMap[position] = data
                }
                // Only this row is redrawn, since the selection of the other rows has not changed.
                notifyItemChanged(position)
                // The list is rebuilt from the map keys after every click, so it holds no
                // duplicates. Its order follows the insertion order of mutableMapOf, so clicks on
                // 4, 1, 4, 2 give [1, 2].
                selectIndexList.clear()
                selectIndexList.addAll(selectIndexMap.toList().map { it.first })
            }
        }

        /**
         * 数据展示
         */
        fun onBindView(data: CollectTagsEntity, position: Int) {
            with(binding) {
                tagSex.run {
                    text = data.tagName
                    // Selection is read from the map, so a recycled holder shows the state of the
                    // position it is now bound to.
                    if (selectIndexMap.containsKey(position)) {
                        setBackgroundResource(bgResSelected)
                        setTextColor(appColor(textColorSelected))
                    } else {
                        setBackgroundResource(bgResUnSelected)
                        setTextColor(appColor(textColorUnSelected))
                    }
                }
            }
        }

    }
}
