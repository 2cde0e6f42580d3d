/*
 * Converts a dp value to pixels with the screen density and sets it as this layout's top margin,
 * only when its params carry margins.
 */
package com.quadetor.business.tools

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

fun ConstraintLayout.setTopMargin(dimension: Int) {
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
    layoutParams?.topMargin = (dimension * context.resources.displayMetrics.density).toInt()
    this.layoutParams = layoutParams
}
