/*
 * Lets points history types expose their rows as a nullable list of PointsItem.
 */
package com.quadetor.business.keepdata.vip

import com.quadetor.business.component.ui.vip.detail.PointsItem

interface PointsHistoryEntity {
    val list: List<PointsItem>?
}
