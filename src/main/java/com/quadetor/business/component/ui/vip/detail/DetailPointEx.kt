/*
 * Lists the two points-history sections, income and consumption, that the detail screen can show.
 */
package com.quadetor.business.component.ui.vip.detail

enum class DetailPointSections {
    INCOME_POINT, CONSUME_POINT
}
