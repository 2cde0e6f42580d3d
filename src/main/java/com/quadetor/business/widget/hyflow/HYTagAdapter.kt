package com.quadetor.business.widget.hyflow

import android.view.View
import java.util.HashSet

/**
 * Supplies the tag views of an [HYTagFlowLayout] and hears about their selection.
 */
abstract class HYTagAdapter<T>(datas: List<T>?) {
    private val tagDatas: List<T> = datas ?: ArrayList()
    private var onDataChangedListener: OnDataChangedListener? = null

    /** Positions checked when the tags are built. */
    val preCheckedList: HashSet<Int> = HashSet()

    interface OnDataChangedListener {
        fun onChanged()
    }

    fun setOnDataChangedListener(listener: OnDataChangedListener?) {
        onDataChangedListener = listener
    }

    fun setSelectedList(vararg poses: Int) {
        preCheckedList.clear()
        poses.forEach { preCheckedList.add(it) }
        notifyDataChanged()
    }

    val count: Int get() = tagDatas.size

    fun notifyDataChanged() {
        onDataChangedListener?.onChanged()
    }

    fun getItem(position: Int): T = tagDatas[position]

    abstract fun getView(parent: HYFlowLayout, position: Int, t: T): View?

    open fun onSelected(position: Int, view: View?) {}

    open fun unSelected(position: Int, view: View?) {}

    /** True checks the tag at [position] when the tags are built. */
    open fun setSelected(position: Int, t: T): Boolean = false
}
