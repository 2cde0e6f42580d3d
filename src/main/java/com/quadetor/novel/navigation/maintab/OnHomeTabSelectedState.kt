/*
 * Lets a tab update its look when any section is selected.
 */
package com.quadetor.novel.navigation.maintab

import com.quadetor.novel.component.tab.HomeSections

interface OnHomeTabSelectedState {
    fun onChangeState(homeSection: HomeSections)
}
