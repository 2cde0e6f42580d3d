package com.quadetor.business.component.adapter.vip

import android.view.View
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.component.ui.vip.TransferActivity
import com.quadetor.business.keepdata.vip.PointPlanConfigsEntity
import com.quadetor.business.keepdata.vip.PremiumItem

/**
 * Redeem button of a points plan row: hands the plan and its row to the transfer screen, which
 * asks for confirmation before redeeming.
 */
class RedeemClickListener(
    private val data: PointPlanConfigsEntity,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        LiveDataBus.postObject(TransferActivity.REDEEM_POINTS_PLAN, PremiumItem::class.java, PremiumItem(data, position))
    }
}
