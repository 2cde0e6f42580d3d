/*
 * Pairs a possibly null PointPlanConfigsEntity with an Int position; unlike its neighbours, not
 * Parcelable.
 */
package com.quadetor.business.keepdata.vip

 data class PremiumItem(
    var item:PointPlanConfigsEntity?,
      var position: Int
)
