/*
 * Lists explore sections in a RecyclerView where position 0 always gets an ExploreTopContainer and
 * every other position gets an ExploreCommonContainer, regardless of the bean's own fields.
 * addDataList appends and notifies only the inserted range, while submitList replaces everything
 * and notifies a full change. Binding casts itemView by view type and passes the bean's list or
 * bookDetail to the container's init; a null field skips init.
 */
package com.quadetor.novel.component.adapter.explore.container

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.genres.ExploreBean

class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable; changing it directly sends no adapter notification.
     */
    val items = arrayListOf<ExploreBean>()

    fun addDataList(newData: List<ExploreBean>) {
        val positionStart = items.size
        items.addAll(newData)
        // positionStart is the size before appending: with 5 items and 3 new ones, rows 5 to 7 are
        // reported as inserted.
        notifyItemRangeInserted(positionStart, newData.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The first bean must carry list and the others bookDetail; if the needed field is null,
        // let skips init and a recycled view keeps its previous content.
        val itemData = items[position]
        when (holder.itemViewType) {
            BEAN_STYLE_LIST -> {
                val topLayout = holder.itemView as ExploreTopContainer
                itemData.list?.let {
                    // Unchecked cast of the bean's list to MutableList<BookDetail>.
                    topLayout.init(it as MutableList<BookDetail>, itemData.genre)
                }
            }
            BEAN_STYLE_COMMON -> {
                val commonLayout = holder.itemView as ExploreCommonContainer
                itemData.bookDetail?.let {
                    // The adapter position is passed on, and the container shows position + 3 as
                    // the rank, so position 1 shows 4.
                    commonLayout.init(it, position, itemData.genre)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any view type other than BEAN_STYLE_LIST gets the common container.
        if (viewType == BEAN_STYLE_LIST) {
            holder = TopViewHolder(ExploreTopContainer(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
        } else {
            holder = CommonViewHolder(ExploreCommonContainer(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
        }
        return holder
    }

    class CommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class TopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)



    fun submitList(data: List<ExploreBean>){
        items.clear()
        items.addAll(data)
        /**
         * Redraws every row, since the whole list may have changed.
         */
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return BEAN_STYLE_LIST
        return BEAN_STYLE_COMMON
    }

    companion object {
        private const val BEAN_STYLE_LIST = 1
        private const val BEAN_STYLE_COMMON = 2
    }
}
