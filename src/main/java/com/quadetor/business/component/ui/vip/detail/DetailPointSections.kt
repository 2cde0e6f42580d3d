/*
 * Lists the tabs of the points detail screen, each with its title, index, fragment class and
 * default selection.
 */
package com.quadetor.business.component.ui.vip.detail

import androidx.fragment.app.Fragment

enum class DetailPointSections(val title: String, val mark: Int, val fragmentClass: Class<out Fragment>, val isDefaultSelected: Boolean = false) {
    INCOME_POINT("Income", 0, DetailPointFragment::class.java, true),
    CONSUME_POINT("Consume", 1, DetailPointFragment::class.java)
}
