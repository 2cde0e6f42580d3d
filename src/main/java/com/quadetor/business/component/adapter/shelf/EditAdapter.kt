/*
 * Shows followed books or reading-history entries in a three-column grid for editing, drawing each
 * item's cover, name and a selected or unselected icon. While binding, it also keeps deleteSet in
 * step with each item's isSelected flag. Because deleteSet only changes when a row is bound, it
 * reflects the items bound since their selection last changed.
 */
package com.quadetor.business.component.adapter.shelf

import android.content.Context
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quadetor.base.app.AppAdapter
import com.quadetor.business.R
import com.quadetor.business.keepdata.ReadHistoryBean
import com.quadetor.business.keepdata.shelf.ChoiceFollowBook
import com.quadetor.business.utils.ImageUtils

import java.util.HashMap

class EditAdapter(context: Context) : AppAdapter<Any?>(context) {
    /**
     * Maps bookId to the adapter position of a selected item. If two selected items share a
     * bookId, the one bound last keeps its position.
     */
    var deleteSet = HashMap<Long, Int>()

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // The three here is the number of columns in the grid.
        return GridLayoutManager(context, 3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.layout_item_edit) {
        private val coverView: AppCompatImageView? by lazy { findViewById<AppCompatImageView>(R.id.book_cover) }
        private val nameView: AppCompatTextView? by lazy { findViewById<AppCompatTextView>(R.id.tv_book_name) }
        private val selectIcon: AppCompatImageView? by lazy { findViewById<AppCompatImageView>(R.id.img_select_state) }

        override fun onBindView(position: Int) {
            val item = this@EditAdapter.getItem(position)
            val isFollow = item is ChoiceFollowBook
            if (isFollow) {
                val book = item as ChoiceFollowBook
                ImageUtils.load(coverView, book.cover)
                if (book.isSelected) {
                    selectIcon?.setImageResource(R.drawable.ic_edit_high)
                    // For example, a selected book with id 7 bound at position 4 stores
                    // deleteSet[7] = 4.
                    deleteSet[book.bookId] = position
                } else {
                    selectIcon?.setImageResource(R.drawable.ic_edit_default)
                    deleteSet.remove(book.bookId)
                }
                nameView?.text = book.bookName
            } else {
                // Items of any other type leave the recycled holder's cover, name and icon as they
                // were.
                if (item is ReadHistoryBean.ReadInfo) {
                    val book = item as ReadHistoryBean.ReadInfo
                    ImageUtils.load(coverView, book.cover)
                    if (book.isSelected) {
                        selectIcon?.setImageResource(R.drawable.ic_edit_high)
                        deleteSet[book.bookId] = position
                    } else {
                        selectIcon?.setImageResource(R.drawable.ic_edit_default)
                        deleteSet.remove(book.bookId)
                    }
                    nameView?.text = book.bookName
                }
            }
        }
    }
}
