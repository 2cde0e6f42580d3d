/*
 * Shows the sex choices as a single-select list. The adapter holds one selected position, and each
 * holder paints its row with the selected or unselected resources carried by its SexEntity. A
 * click toggles the selection, writes it into the entity, reports the entity through itemClick,
 * then redraws all rows.
 */
package com.quadetor.business.widget.splash.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.business.databinding.LayoutNewFriendSexItemBinding
import com.quadetor.business.tools.appColor
import com.quadetor.business.widget.splash.entity.SexEntity

class NewFriendSexAdapter(var itemClick: (data: SexEntity) -> Unit) :
    BaseRvAdapter<SexEntity, RecyclerView.ViewHolder>() {

    /**
     * Position of the single selected row, or -1 when no row is selected.
     */
    private var selectedPosition = -1

    // 没有比较项
    override fun areAdapterItemsTheSame(oldItem: SexEntity, newItem: SexEntity): Boolean {
        return false
    }

    // 没有比较项
    override fun areAdapterContentsTheSame(oldItem: SexEntity, newItem: SexEntity): Boolean {
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutNewFriendSexItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SexViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: SexEntity) {
        if (holder is SexViewHolder) holder.onBindView(data, position)
    }

    inner class SexViewHolder(val binding: LayoutNewFriendSexItemBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        init {
            // The whole item container is the click target, and the holder handles the click
            // itself.
            binding.clParent.setOnClickListener(this)
        }

        /**
         * 数据展示
         */
        fun onBindView(data: SexEntity, position: Int) {
            // Selection is decided by comparing positions, so each bind reads selectedPosition
            // rather than a flag on the entity.
            val isSelect = selectedPosition == position
            with(binding) {
                clParent.setBackgroundResource(if (isSelect) data.bgResSelect else data.bgResUnSelect)
                tvSexName.text = data.title
                imgSex.setImageResource(if (isSelect) data.iconResSelect else data.iconResUnSelect)
                tagFirst.run {
                    text = data.tagFirst
                    setTextColor(appColor(if (isSelect) data.tagTextColorSelect else data.tagTextColorUnSelect))
                    setBackgroundResource(if (isSelect) data.tagBgResSelect else data.tagBgResUnSelect)
                }
                tagSecond.run {
                    text = data.tagSecond
                    setTextColor(appColor(if (isSelect) data.tagTextColorSelect else data.tagTextColorUnSelect))
                    setBackgroundResource(if (isSelect) data.tagBgResSelect else data.tagBgResUnSelect)
                }
            }
        }

        /**
         * 按钮点击事件
         */
        override fun onClick(view: View?) {
            val data = this@NewFriendSexAdapter.getData(bindingAdapterPosition)
            // Clicking the selected row clears the choice, and clicking another row moves it
            // there. With row 2 selected, clicking 2 gives -1 and clicking 0 gives 0.
            selectedPosition = if (bindingAdapterPosition == selectedPosition) -1 else bindingAdapterPosition
            // The entity carries the new index, so a deselect passes the entity with selectIndex
            // -1 to itemClick.
            data.selectIndex = selectedPosition
            itemClick.invoke(data)
            // A full refresh is used because the row that was selected before, wherever it is,
            // must also be repainted as unselected.
            notifyDataSetChanged()
        }

    }

}
