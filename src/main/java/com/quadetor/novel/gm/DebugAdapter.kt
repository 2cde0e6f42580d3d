/*
 * Turns each DebugBean into one of two row layouts. getItemViewType returns the bean's itemStyle,
 * RecyclerView passes that value to onCreateViewHolder, and style 1 gets an editable row while any
 * other style gets a plain title row. Each holder's bind reads the bean at its position and copies
 * its labels into views that are found lazily and may be null.
 */
package com.quadetor.novel.gm

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.app.AppAdapter
import com.quadetor.business.widget.edittext.RegexEditText
import com.quadetor.novel.R

class DebugAdapter(context: Context) : AppAdapter<DebugBean>(context) {

    override fun getItemViewType(position: Int): Int {
        // The view type is the raw itemStyle, with no mapping in between.
        return this.getItem(position).itemStyle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            // Any style other than 1 falls back to this holder, so style 2 shows a plain title
            // row.
            0 -> { DefaultViewHolder() }
            1 -> { EditViewHolder() }
            else -> { DefaultViewHolder() }
        }
    }

    inner class DefaultViewHolder : AppAdapter<DebugBean>.AppViewHolder(R.layout.item_gm_default) {

        /**
         * The lookup runs once, on first access, and the result is kept while the holder is
         * reused. If the id is missing, the title is skipped.
         */
        private val tv_fun_title: TextView? by lazy { findViewById(R.id.gm_fun_title) }

        override fun bind(position: Int) {
            val dao = getItem(position)
            tv_fun_title?.text = dao.funTitle
        }
    }

    inner class EditViewHolder : AppAdapter<DebugBean>.AppViewHolder(R.layout.item_gm_edit) {

        private val tv_fun: TextView? by lazy { findViewById(R.id.tvFun) }
        private val gm_input: RegexEditText? by lazy { findViewById(R.id.gm_input) }
        private val tv_unit: TextView? by lazy { findViewById(R.id.tvUnit) }
        private val tv_confirm: TextView? by lazy { findViewById(R.id.tvConfirm) }

        /**
         * Sets only the title, hint, unit and confirm labels; the input text itself is left
         * unchanged.
         */
        override fun bind(position: Int) {
            val dao = getItem(position)
            tv_fun?.text = dao.funTitle
            gm_input?.hint = dao.inputHint
            tv_unit?.text = dao.unitStr
            tv_confirm?.text = dao.confirmStr
        }
    }
}
