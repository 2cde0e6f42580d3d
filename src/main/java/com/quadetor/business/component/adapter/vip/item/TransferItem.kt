/*
 * Row types for a points-transfer list, from empty marker rows to plan and points rows.
 */
package com.quadetor.business.component.adapter.vip.item

import com.quadetor.business.keepdata.vip.PointPlanConfigsEntity

sealed class TransferItem {

    data object RecommendPlaceholder: TransferItem()

    class RedemptionMember(val entity:List<PointPlanConfigsEntity>?) : TransferItem()

    /**
     * points is mutable, so this row can change after it is built.
     */
    class UserPointsValue(var points: Long) : TransferItem()

    data object TransferTips : TransferItem()
}
