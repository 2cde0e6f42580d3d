/*
 * Adapts a list of ExploreBean rows whose view type comes from each bean's itemStyle. Style 0
 * builds an ExploreTopContainer, style 1 an ExploreCommonContainer, and any other value a
 * zero-height Space. Binding casts itemView by type and calls the matching container's init with
 * the bean's list or bookDetail, skipping init when that field is null. initPullData appends
 * through addList.
 */
package com.quadetor.novel.component.adapter.explore.container

import android.view.ViewGroup
import android.widget.Space
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.genres.ExploreBean
import com.quadetor.business.tools.initLayoutParams

class GenresBookAdapter: BaseRvAdapter<ExploreBean, BaseRvViewHolder>() {

    fun initPullData(data: List<ExploreBean>){
        addList(data)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRvViewHolder {
        val holder =  when (viewType) {
            1 -> {
                val container = ExploreCommonContainer(parent.context)
                container.initLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The holder is built from the container's binding rather than from the container
                // itself.
                ExploreCommonViewHolder(container.mBinding)
            }
            0 -> {
                val container = ExploreTopContainer(parent.context)
                container.initLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT
                )
                ExploreTopViewHolder(container.mBinding)
            }
            else ->{
                // Unknown styles get a Space with height 0, so they take no room, and binding does
                // nothing for them.
                val space = Space(parent.context)
                space.initLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,0
                )
                BaseRvViewHolder(space)
            }

        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Unlike CategoryAdapter, the layout here follows the data and not the position.
        return getData(position).itemStyle
    }

    /**
     * Both comparisons always return false, so no two beans are ever treated as the same item or
     * the same content.
     */
    override fun areAdapterItemsTheSame(oldItem: ExploreBean, newItem: ExploreBean): Boolean {
        return false
    }

    override fun areAdapterContentsTheSame(oldItem: ExploreBean, newItem: ExploreBean): Boolean {
        return false
    }

    override fun onBindViewHolder(holder: BaseRvViewHolder, position: Int, data: ExploreBean) {
        when (holder.itemViewType) {
            0 -> {
                val topLayout = holder.itemView as ExploreTopContainer
                data.list?.let {
                    topLayout.init(it as MutableList<BookDetail>,data.genre)
                }
            }
            1 -> {
                val commonLayout = holder.itemView as ExploreCommonContainer
                data.bookDetail?.let {
                    // All rows count toward position, including top and Space rows, so the rank
                    // shown is position + 3 of this adapter's position.
                    commonLayout.init(it,position,data.genre)
                }
            }
        }
    }
}
