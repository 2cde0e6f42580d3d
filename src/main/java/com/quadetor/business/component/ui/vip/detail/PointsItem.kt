/*
 * Row kinds for the points list: a wrapped history entity, or placeholders.
 */
package com.quadetor.business.component.ui.vip.detail

sealed class PointsItem {
    class DetailPointsInfo(var entity: Any): PointsItem()
    object AdProduct: PointsItem()
    object RecommendPlaceholder: PointsItem()
}
