package com.quadetor.base.app

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * 描      述：baseapp-RecyclerView 适配器基类，ViewHolder 按布局 id 创建并自己绑定数据
 */
abstract class BaseAdapter<VH : BaseAdapter<VH>.BaseViewHolder>(private val context: Context) :
    RecyclerView.Adapter<VH>() {

    private var recyclerView: RecyclerView? = null
    private var itemClickListener: OnItemClickListener? = null

    /**
     * Position of this adapter's first row in the RecyclerView, for rows placed before it.
     */
    var positionOffset = 0

    fun getContext(): Context = context

    /**
     * Null while the adapter is not attached to a RecyclerView.
     */
    fun getRecyclerView(): RecyclerView? = recyclerView

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * Used only when the RecyclerView has no layout manager of its own when attached.
     */
    open fun createLayoutManager(context: Context): RecyclerView.LayoutManager? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        if (recyclerView.layoutManager == null) {
            createLayoutManager(context)?.let { recyclerView.layoutManager = it }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Item clicks are wired only while an item click listener is set.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(holder)
        }
        holder.onBindView(position)
    }

    abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Inflated against the attached RecyclerView so the root keeps its XML layout params.
         */
        constructor(@LayoutRes id: Int) : this(
            LayoutInflater.from(context).inflate(id, recyclerView ?: FrameLayout(context), false)
        )

        abstract fun onBindView(position: Int)

        /**
         * Looks in the item view; the result is null for an id that is not there.
         */
        @Suppress("UNCHECKED_CAST")
        fun <V : View?> findViewById(@IdRes id: Int): V = itemView.findViewById<View>(id) as V

        /**
         * Reports the holder's current position; clicks while it has none are ignored.
         */
        override fun onClick(view: View) {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                itemClickListener?.onItemClick(recyclerView, view, position)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int)
    }
}
