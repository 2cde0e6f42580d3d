/*
 * Integer view-type constants telling top-ranked explore items apart from common-ranked ones.
 */
package com.quadetor.business.keepdata

/**
 * 探索 不同类型的item样式
 *
 */
interface ExploreStyle {
    companion object {
        // 上面排名
        const val TYPE_ITEM_TOP = 0

        // 普通排名
        const val TYPE_ITEM_COMMON = 1
    }
}
