/*
 * Lists point-redemption plans, each with its reward name, description and points cost, and a
 * redeem button for each row. Binding the first row also copies its points and reward name into
 * the top-level pointsQuantity and redeemRewardName values, so other code can read them. Every row
 * except the last shows a divider line.
 */
package com.quadetor.business.component.adapter.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.business.component.ui.vip.pointsQuantity
import com.quadetor.business.component.ui.vip.redeemRewardName
import com.quadetor.business.databinding.LayoutRedemptionMemberItemBinding
import com.quadetor.business.keepdata.vip.PointPlanConfigsEntity
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible

class RedemptionAdapter : BaseRvAdapter<PointPlanConfigsEntity, RecyclerView.ViewHolder>() {

    override fun areAdapterContentsTheSame(
        oldItem: PointPlanConfigsEntity,
        newItem: PointPlanConfigsEntity
    ): Boolean {
        // No content is ever reported as unchanged, so an item that matches is always bound again.
        return false
    }

    override fun areAdapterItemsTheSame(
        oldItem: PointPlanConfigsEntity,
        newItem: PointPlanConfigsEntity
    ): Boolean {
        // No two items are ever reported as the same, so no old row is matched to a new one.
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutRedemptionMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RedemptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: PointPlanConfigsEntity) {
        // Only RedemptionViewHolder is ever created, so this check always holds for holders from
        // this adapter.
        if (holder is RedemptionViewHolder) {
            holder.onBindInfo(data, position)
        }
    }

    inner class RedemptionViewHolder(
        private val binding: LayoutRedemptionMemberItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBindInfo(data: PointPlanConfigsEntity, position: Int) {
            binding.apply {
                itemLife.text = data.redeemRewardName
                tvAdFreeTip.text = data.redeemRewardDescription
                tvPoints.text = data.pointsQuantity.toString()
                // Only the first row writes the shared values, and a missing reward name falls
                // back to "1-day premium".
                if (position == 0) {
                    pointsQuantity = data.pointsQuantity
                    redeemRewardName = data.redeemRewardName ?: "1-day premium"
                }
                // Uses the item count at bind time: with three plans, only position 2 hides its
                // line.
                if (position == itemCount - 1) {
                    viewLine.gone()
                } else {
                    viewLine.visible()
                }
                // A new listener is set on each bind, so a recycled row acts on its current plan
                // and position, not an old one.
                tvRedeem.setOnClickListener(RedeemClickListener(data, position))
            }
        }

    }
}
