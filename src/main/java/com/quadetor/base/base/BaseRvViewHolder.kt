package com.quadetor.base.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.click.ActionClickListener
import com.quadetor.base.listener.AdapterClickListener

/**
 * 描      述：baseapp-RecyclerView - ViewHolder
 */
open class BaseRvViewHolder(
    itemView: View,
    val click: AdapterClickListener? = null
) : RecyclerView.ViewHolder(itemView) {

    /**
     * A click passes the item view's tag to the listener. With no listener, clicks do nothing.
     */
    init {
        itemView.setOnClickListener(
            ActionClickListener {
                click?.callback(it.tag)
            }
        )
    }
}
