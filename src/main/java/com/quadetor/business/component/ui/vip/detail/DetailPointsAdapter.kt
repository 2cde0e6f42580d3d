/*
 * Shows points history rows in a RecyclerView. Each PointsItem is mapped to a view type, every
 * view type gets the same point-info holder, and only DetailPointsInfo rows are bound. A bound row
 * shows an income or consume record with a signed quantity and a formatted time. pullData passes
 * new pages to the base adapter's addList.
 */
package com.quadetor.business.component.ui.vip.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.business.databinding.LayoutDetailPointItemBinding
import com.quadetor.business.keepdata.vip.PointsHistoryConsumeResultEntity
import com.quadetor.business.keepdata.vip.PointsHistoryIncomeResultEntity
import java.util.Locale

class DetailPointsAdapter: BaseRvAdapter<PointsItem, RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_DETAIL_POINT_INFO = 8
        private const val TYPE_DETAIL_AD_INFO = 12
        private const val TYPE_DETAIL_RECOMMEND = 4
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_DETAIL_POINT_INFO -> PointInfoViewHolder(LayoutDetailPointItemBinding.inflate(LayoutInflater.from(parent.context), parent,false) ,parent.context)
            else -> PointInfoViewHolder(LayoutDetailPointItemBinding.inflate(LayoutInflater.from(parent.context), parent,false) ,parent.context)
        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: PointsItem) {
        // Only point-info rows are filled in; ad and recommend rows get a holder but stay as
        // inflated.
        when(getItemViewType(position)) {
            TYPE_DETAIL_POINT_INFO -> {
                // The item is read again by position, and the cast holds because the view type was
                // derived from this item's class.
                val info = getData(position) as PointsItem.DetailPointsInfo
                (holder as PointInfoViewHolder).onBindPointInfo(info.entity, position)
            }
        }
    }

    override fun areAdapterItemsTheSame(
        oldItem: PointsItem,
        newItem: PointsItem
    ): Boolean {
        return false
    }

    override fun areAdapterContentsTheSame(
        oldItem: PointsItem,
        newItem: PointsItem
    ): Boolean {
        return false
    }

    fun pullData(data: MutableList<PointsItem>) {
        this.addList(data)
    }

    override fun getItemViewType(position: Int): Int {
        getData(position).apply {
            // Unknown subclasses fall back to the point-info type, so every item gets a view type.
            return when {
                this is PointsItem.RecommendPlaceholder -> TYPE_DETAIL_RECOMMEND
                this is PointsItem.DetailPointsInfo ->  TYPE_DETAIL_POINT_INFO
                this is PointsItem.AdProduct -> TYPE_DETAIL_AD_INFO
                else -> TYPE_DETAIL_POINT_INFO
            }
        }
    }
    inner class PointInfoViewHolder(private val binding: LayoutDetailPointItemBinding, private val parentContent: Context): RecyclerView.ViewHolder(binding.root) {
        /**
         * data is the entity stored in DetailPointsInfo; any type other than the two history
         * records leaves the views as they were.
         */
        fun onBindPointInfo(data: Any, position: Int) {
            if (data is PointsHistoryIncomeResultEntity) {
                binding.tvTitle.text = data.pointsSource
                // The quantity is put into the string before formatting, so a quantity of 50 shows
                // "+50", and a consume row shows "-50".
                binding.tvDetailPointPrice.text = String.format(Locale.ENGLISH, "+${data.quantity}")
                // entryTime is read as epoch milliseconds and shown to the minute.
                binding.recordTime.text = TimeUtils.millis2String(data.entryTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))
            } else if(data is PointsHistoryConsumeResultEntity) {
                binding.tvTitle.text = data.consumeDescription
                binding.tvDetailPointPrice.text = String.format(Locale.ENGLISH, "-${data.quantity}")
                binding.recordTime.text = TimeUtils.millis2String(data.consumeTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))
            }
        }
    }
}
