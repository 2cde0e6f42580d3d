package com.quadetor.base.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.listener.AdapterClickListener

/**
 * 描      述：baseapp-RecyclerView - ViewHolder
 */
open class BaseRvViewHolder(
    itemView: View,
    val click: AdapterClickListener? = null
) : RecyclerView.ViewHolder(itemView) {

    /**
     * A click passes the holder's adapter position to the listener. With no listener, clicks do
     * nothing.
     */
    init {
        itemView.setOnClickListener {
            click?.onClick(adapterPosition)
        }
    }
}
