/*
 * Callback that reports which home section the tab bar selected.
 */
package com.quadetor.novel.navigation.maintab

import com.quadetor.novel.component.tab.HomeSections

interface HomeTabClickListener {
    fun onSelected(tab: HomeSections)
}
