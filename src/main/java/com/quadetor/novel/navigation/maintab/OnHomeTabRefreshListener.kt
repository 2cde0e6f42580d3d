/*
 * Contract for a tab that can take a remote resource and show a reminder dot.
 */
package com.quadetor.novel.navigation.maintab

import com.quadetor.novel.component.tab.HomeSections

interface OnHomeTabRefreshListener {
    fun getHomeSections(): HomeSections

    val position: Int

    fun onRefresh(resource: TabResourceEntity?)

    fun remindTabState(isRemind: Boolean)
}
