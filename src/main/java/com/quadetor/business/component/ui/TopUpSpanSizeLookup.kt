/*
 * Gives top-up grid items of view type 8 one span and all other items two spans.
 */
package com.quadetor.business.component.ui

import androidx.recyclerview.widget.GridLayoutManager

class TopUpSpanSizeLookup(private val activity: BtTopUpActivity) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // A null adapter gives null here, which never equals 8.
        return if (8 == activity.topUpAdapter?.getItemViewType(position)) 1 else 2
    }
}
