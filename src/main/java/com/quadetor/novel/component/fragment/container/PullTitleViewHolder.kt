/*
 * A view holder for a pull-section title row that looks up the title text view once and hands it
 * out through getTitle.
 */
package com.quadetor.novel.component.fragment.container

import android.view.View
import android.widget.TextView
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.novel.R

class PullTitleViewHolder(view: View) : BaseRvViewHolder(view) {

    private val titleView: TextView = itemView.findViewById(R.id.pull_title)

    init {
        // This is the same tag value that PullItemViewHolder puts on its rows.
        itemView.setTag(1)
    }

    fun getTitle(): TextView {
        return titleView
    }

}
