/*
 * Shows favorite books in a list whose last row is an add entry, choosing a book row or the add
 * row by view type. addData replaces the list and loadMoreData appends a page. Each first removes
 * items matching BookMatchPredicate, then appends a fresh entry with isAddItem set, so the add row
 * stays last. Binding a book row reads bookUpdateMap for update state and reading history, and
 * reads a freebie set built once at construction.
 */
package com.quadetor.novel.component.fragment.shelf.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import app.click.ActionClickListener
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.business.keepdata.shelf.ChoiceFollowBook
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.initLayoutParams
import com.quadetor.business.tools.loadUrl
import com.quadetor.business.tools.shelf.bookFreebieInfo
import com.quadetor.business.tools.shelf.bookUpdateMap
import com.quadetor.business.tools.visible
import com.quadetor.novel.databinding.LayoutItemAddToFavoritesBinding
import com.quadetor.novel.databinding.LayoutItemFavoritesBinding
import kotlin.math.roundToInt
import reader.clicks.ReaderClickListener

class FavoritesAdapter : BaseRvAdapter<ChoiceFollowBook, BaseRvViewHolder>() {

    /**
     * Book ids found in bookFreebieInfo when the adapter is built; a missing key means the row
     * shows no freebie tag.
     */
    private val freebieMap: MutableMap<Long, Boolean> = mutableMapOf()
    /**
     * The add entry most recently appended by addData or loadMoreData.
     */
    var addItemBook: ChoiceFollowBook? = null

    init {
        bookFreebieInfo?.forEach {
            freebieMap[it.bookId] = true
        } // 记录免费书籍
    }

    override fun areAdapterItemsTheSame(
        oldItem: ChoiceFollowBook,
        newItem: ChoiceFollowBook
    ): Boolean = false

    override fun areAdapterContentsTheSame(
        oldItem: ChoiceFollowBook,
        newItem: ChoiceFollowBook
    ): Boolean = false

    /**
     * Type 3 marks the add entry and 2 a book; onCreateViewHolder and onBindViewHolder switch on
     * the same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getData(position).isAddItem) 3 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRvViewHolder {
        val inflater = parent.context
        // Any other type gets a zero-height Space, so the row takes no room.
        return when (viewType) {
            3 -> FavoritesAddViewHolder(LayoutItemAddToFavoritesBinding.inflate(LayoutInflater.from(inflater), parent, false), this)
            2 -> FavoritesItemViewHolder(LayoutItemFavoritesBinding.inflate(LayoutInflater.from(inflater), parent, false), this)
            else -> BaseRvViewHolder(Space(inflater).also { it.initLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0) })
        }
    }

    override fun onBindViewHolder(holder: BaseRvViewHolder, position: Int, data: ChoiceFollowBook) {
        when (holder.itemViewType) {
            3 -> {
                (holder as FavoritesAddViewHolder).binding.addLl.setOnClickListener(ReaderClickListener(3))
            }

            2 -> {
                val binding = (holder as FavoritesItemViewHolder).binding
                val bookUpdate = bookUpdateMap[data.bookId]

                val bookNumber = data.chapterNumber
                // The update badge wins over the freebie tag: with chapterNumber 120 and
                // currentBooksList 118 only the badge shows; with no entry in bookUpdateMap the
                // freebie set decides.
                if (bookUpdate != null && bookNumber > bookUpdate.currentBooksList) {
                    binding.imgUpdated.visible()
                    binding.llFreebie.gone()
                } else {
                    binding.imgUpdated.gone()
                    when(freebieMap[data.bookId]){
                        true -> binding.llFreebie.visible()
                        else -> binding.llFreebie.gone()
                    }
                }
                binding.selfCover.loadUrl(data.cover)
                binding.bookName.text = data.bookName
                val history = bookUpdateMap[data.bookId]?.currentBookHistory ?: 0
                // Percent read is history over chapterNumber, clamped to 0..100: 30 of 120 gives
                // 25 and 130 of 120 gives 100. A count of 0 goes straight to 0, since 0.0/0 is NaN
                // and roundToInt throws on NaN.
                binding.readProgress.progress = if (bookNumber > 0) {
                    (history.toDouble() / bookNumber * 100).coerceIn(0.0..100.0).roundToInt()
                } else {
                    0
                }
                binding.root.setOnClickListener(
                    ActionClickListener(data, 17)
                )
            }
        }
    }

    fun addData(data: MutableList<ChoiceFollowBook>) {
        // 移除旧的添加入口
        data.removeAll(BookMatchPredicate(this, 0))
        addItemBook = ChoiceFollowBook().also {
            it.isAddItem = true
        }.also { data.add(it) }
        submitList(data)
    }

    fun loadMoreData(data: MutableList<ChoiceFollowBook>) {
        // Drops the current last row, which after addData or an earlier loadMoreData is the
        // appended add entry, before the new page brings its own.
        removeItem(this@FavoritesAdapter.getAllData().size - 1)
        // 移除旧的添加入口
        data.removeAll(BookMatchPredicate(this, 1))
        addItemBook = ChoiceFollowBook().also {
            it.isAddItem = true
        }.also { data.add(it) }
        addList(data)
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }

}
