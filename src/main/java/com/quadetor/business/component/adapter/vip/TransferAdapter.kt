/*
 * Shows a mixed list of TransferItem entries, and the subtype of each entry decides its view type
 * and layout. The user-points row first shows the points stored in its item, and from the first
 * updateUserPoints call it shows the value kept by the adapter. The redemption row holds a nested
 * RedemptionAdapter that is fed the row's plan list. Recommend and tip rows are plain layouts with
 * nothing bound. In the points row, a scrolling notice plays, and each time it ends the avatar
 * beside it changes to the next one.
 */
package com.quadetor.business.component.adapter.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.business.R
import com.quadetor.business.component.adapter.vip.item.TransferItem
import com.quadetor.business.databinding.LayoutTransferRecommendBinding
import com.quadetor.business.databinding.LayoutTransferRedemptionMemberBinding
import com.quadetor.business.databinding.LayoutTransferTipBinding
import com.quadetor.business.databinding.LayoutTransferUserPointsBinding
import com.quadetor.business.tools.appString
import com.quadetor.business.utils.pointsToDays
import com.quadetor.business.widget.NoticeView

class TransferAdapter : BaseRvAdapter<TransferItem, RecyclerView.ViewHolder>() {
    companion object {
        /**
         * These ids matter only in being different from each other, as getItemViewType and
         * onCreateViewHolder must agree on them.
         */
        private const val TYPE_RECOMMEND = 4
        private const val TYPE_USER_POINTS = 8
        private const val TYPE_REDEMPTION_MEMBER = 12
        private const val TYPE_TIP = 16
    }

    private var userPoints: Long = 0
    /**
     * Once set this flag is never cleared, so the adapter's value replaces the item's value for
     * the rest of this adapter's life.
     */
    private var userPointsUpdated = false
    /**
     * Items are never reported as the same or as unchanged, so every entry of a submitted list is
     * bound again.
     */
    override fun areAdapterContentsTheSame(oldItem: TransferItem, newItem: TransferItem) = false

    override fun areAdapterItemsTheSame(oldItem: TransferItem, newItem: TransferItem) = false

    override fun getItemViewType(position: Int): Int {
        // Any subtype other than the three named ones, RedemptionMember included, gets the
        // redemption-member type.
        return when (getData(position)) {
            is TransferItem.RecommendPlaceholder -> TYPE_RECOMMEND
            is TransferItem.UserPointsValue -> TYPE_USER_POINTS
            is TransferItem.TransferTips -> TYPE_TIP
            else -> TYPE_REDEMPTION_MEMBER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_USER_POINTS -> UserPointsViewHolder(
                LayoutTransferUserPointsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            TYPE_TIP -> TipViewHolder(
                LayoutTransferTipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            TYPE_RECOMMEND -> RecommendViewHolder(
                LayoutTransferRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> RedemptionMemberViewHolder(
                LayoutTransferRedemptionMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                parent.context
            )
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Only position 0 is notified, so the new value appears at once only when the points row is
     * first in the list.
     */
    fun updateUserPoints(userPoints: Long) {
        this.userPoints = userPoints
        this.userPointsUpdated = true
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: TransferItem) {
        // Recommend and tip rows have no branch here because there is nothing to bind in them.
        when (getItemViewType(position)) {
            TYPE_USER_POINTS -> {
                val userPointsValue = getData(position) as TransferItem.UserPointsValue
                // Until an update has arrived, the points carried by the item are shown
                // instead.
                if (userPointsUpdated)
                        (holder as UserPointsViewHolder).updatePoints(userPoints)
                    else (holder as UserPointsViewHolder).updatePoints(userPointsValue.points)
                }
            TYPE_REDEMPTION_MEMBER -> {
                val member = getData(position) as TransferItem.RedemptionMember
                // Empty or missing plan lists are skipped, so the nested list is not bound for
                // them.
                if (member.entity != null && member.entity?.isNotEmpty() == true) {
                    (holder as RedemptionMemberViewHolder).onBindInfo(member)
                }
            }
        }
    }

    inner class UserPointsViewHolder(val binding: LayoutTransferUserPointsBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Six avatars, shown in turn as the notice finishes.
         */
        private val userIcons = arrayListOf(
            R.drawable.ic_default_attr_user0,
            R.drawable.ic_default_attr_user1,
            R.drawable.ic_default_attr_user2,
            R.drawable.ic_default_attr_user3,
            R.drawable.ic_default_attr_user4,
            R.drawable.ic_default_attr_user5
        )
        var iconIndex: Int = 0

        init {
            // Six notice strings from resources are handed to the NoticeView once, when the holder
            // is created.
            val data = arrayListOf<String>(
                appString(R.string.user_s_has_transfer_7_day_premium),
                appString(R.string.user_s_has_transfer_3_day_premium),
                appString(R.string.user_s_has_transfer_1_day_premium),
                appString(R.string.user_s_has_transfer_7_day_premium_R),
                appString(R.string.user_s_has_transfer_3_day_premium_E),
                appString(R.string.user_s_has_transfer_1_day_premium_D)
            )
            binding.notice.apply {
                setData(data)
                setOnItemClickListener(object : NoticeView.OnNoticeItemClickListener {
                    override fun onNoticeItemClick(index: Int) {}
                    override fun onNoticeEnd() {
                        // The index wraps by the list size: from 5 it goes to (5 + 1) % 6 = 0,
                        // back to the first avatar.
                        iconIndex = (iconIndex + 1) % userIcons.size
                        binding.userIcon.setImageResource(userIcons[iconIndex])
                    }
                })
            }
        }

        fun onDestroy() {
            binding.notice.stopAnimInternal()
        }

        /**
         * The Long is cut to Int before pointsToDays, and the day count replaces the literal text
         * "0.11" in the transfer_dayvip string.
         */
        fun updatePoints(points: Long) {
            binding.tvPoints.text = points.toString()
            binding.tvNDayVip.text = appString(R.string.transfer_dayvip).replace(
                "0.11", pointsToDays(points.toInt()).toString()
            )
        }
    }

    inner class RecommendViewHolder(
        binding: LayoutTransferRecommendBinding
    ): RecyclerView.ViewHolder(binding.root)

    inner class TipViewHolder(
        binding: LayoutTransferTipBinding
    ): RecyclerView.ViewHolder(binding.root)

    inner class RedemptionMemberViewHolder(
        val binding: LayoutTransferRedemptionMemberBinding,
        val parentContext: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created on the first bind and then reused for every later bind of this holder.
         */
        private var redemptionAdapter: RedemptionAdapter? = null
        fun onBindInfo(data: TransferItem.RedemptionMember) {
            if (redemptionAdapter == null) {
                redemptionAdapter = RedemptionAdapter()
            }
            binding.rvExchange.apply {
                // A new layout manager is made on each bind, and the same nested adapter is set
                // again.
                layoutManager = LinearLayoutManager(parentContext, LinearLayoutManager.VERTICAL, false)
                adapter = redemptionAdapter
            }
            // The nested adapter receives the whole plan list, and its first entry fills the
            // shared points and reward name when it is bound.
            data.entity?.let {
                redemptionAdapter?.submitList(it)
            }
        }
    }
}
