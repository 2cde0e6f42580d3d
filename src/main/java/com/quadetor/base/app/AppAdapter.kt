package com.quadetor.base.app

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes

/**
 * 描      述：baseapp-持有数据列表的适配器，setData 替换、addData 追加、clearData 清空后刷新
 */
abstract class AppAdapter<T>(context: Context) : BaseAdapter<AppAdapter<T>.AppViewHolder>(context) {

    /**
     * The adapter's own list; change it through setData, addData and clearData so rows are
     * notified.
     */
    val data: MutableList<T> = ArrayList()

    override fun getItemCount(): Int = getCount()

    fun getCount(): Int = data.size

    /**
     * Throws for a position outside the data.
     */
    fun getItem(position: Int): T = data[position]

    /**
     * The items are copied, so later changes to the caller's list do not reach the adapter.
     */
    open fun setData(list: List<T>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Appends and notifies only the inserted range; a null or empty list changes nothing.
     */
    open fun addData(list: List<T>?) {
        if (list.isNullOrEmpty()) return
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    open fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    abstract inner class AppViewHolder : BaseViewHolder {
        constructor(@LayoutRes viewBinding: Int) : super(viewBinding)
        constructor(itemView: View) : super(itemView)
    }
}
