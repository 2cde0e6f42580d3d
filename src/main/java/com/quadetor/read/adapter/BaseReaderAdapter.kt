/*
 * Holds the reader's pages in one list and pairs each change to it with the matching RecyclerView
 * notification. Subclasses bind views from data or getItem. Pages can be prepended when scrolling
 * back, appended, trimmed to a single kept page or replaced from an index to the end.
 */
package com.quadetor.read.adapter

import androidx.recyclerview.widget.RecyclerView
import com.quadetor.read.inters.BookConfig
import com.quadetor.read.pagingSource.ReaderPagerItem
import java.util.Random

abstract class BaseReaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
	BookConfig {

	private val items = ArrayList<ReaderPagerItem>()

	init {
		// The drawn value is not used
		Random().nextInt(8)
	}

	fun notifyAllItemsChanged(payload: Any? = null) {
		if (itemCount > 0)
			notifyItemRangeChanged(0, itemCount, payload)
	}

	fun addPreviousReaderItems(newItems: List<ReaderPagerItem>) {
		if (newItems.isNotEmpty()) {
			items.addAll(0, newItems)
			notifyItemRangeInserted(0, newItems.size)
		}
	}

	fun addReaderItem(newItem: ReaderPagerItem) {
		val position = items.size
		items.add(newItem)
		notifyItemInserted(position)
	}

	fun addReaderItems(newItems: List<ReaderPagerItem>) {
		if (newItems.isNotEmpty()) {
			val position = items.size
			items.addAll(newItems)
			// When the list was empty before this call, the whole set is refreshed instead of
			// inserting a range.
			if (items.size == newItems.size) {
				notifyDataSetChanged()
			} else {
				notifyItemRangeInserted(position, newItems.size)
			}
		}
	}

	fun clearItems() {
		items.clear()
		notifyDataSetChanged()
	}

	/**
	 * Returns the same list the adapter mutates, so its contents change with every call below.
	 */
	val data: List<ReaderPagerItem> get() = items

	/**
	 * Returns null outside the list (past the end, or -1 when nothing is laid out yet).
	 */
	fun getItem(index: Int) = items.getOrNull(index)

	fun refreshItem(index: Int, newData: ReaderPagerItem) {
		// index must lie within the list, otherwise the ArrayList set throws.
		items[index] = newData
		notifyItemChanged(index)
	}

	fun removeItem(index: Int) {
		items.removeAt(index)
		notifyItemRemoved(index)
	}

	/**
	 * Keeps only the page at reserveIndex. Example: with 5 items, index 0 removes range 1..4, and
	 * index 4 removes range 0..3. Any middle index leaves pages removed on both sides, which is
	 * not one range, so the whole set is refreshed.
	 */
	fun reserveItem(reserveIndex: Int) {
		if (itemCount > 0) {
			when (reserveIndex) {
				0 -> {
					val reserveItem: ReaderPagerItem = items.first()
					val size = itemCount - 1
					items.clear()
					items.add(reserveItem)
					notifyItemRangeRemoved(1, size)
				}
				itemCount - 1 -> {
					val reserveItem: ReaderPagerItem = items.last()
					val size = itemCount - 1
					items.clear()
					items.add(reserveItem)
					notifyItemRangeRemoved(0, size)
				}
				else -> {
					// Here reserveIndex must be between 1 and itemCount - 2, or the lookup throws.
					val reserveItem: ReaderPagerItem = items[reserveIndex]
					items.clear()
					items.add(reserveItem)
					notifyDataSetChanged()
				}
			}
		}
	}

	fun resetItem(item: ReaderPagerItem) {
		items.clear()
		items.add(item)
		notifyDataSetChanged()
	}

	fun resetItems(newItems: List<ReaderPagerItem>) {
		items.clear()
		items.addAll(newItems)
		notifyDataSetChanged()
	}

	/**
	 * Replaces everything from index to the end with newItems. It returns true without changing
	 * anything when index is out of range, and false otherwise. Example: 5 items, index 2, 4 new
	 * items: 3 are removed, rows 2..4 are marked changed and 1 row is inserted at 5.
	 */
	fun subAndReplaceItem(index: Int, newItems: List<ReaderPagerItem>): Boolean {
		if (index < 0 || index >= items.size) {
			return true
		}
		val removeList = items.subList(index, items.size)
		val removedCount = removeList.size
		if (removeList.size == 1) {
			items.removeAt(items.lastIndex)
		} else {
			items.removeAll(removeList)
		}
		items.addAll(newItems)
		notifyItemRangeChanged(index, minOf(removedCount, newItems.size))
		if (newItems.size > removedCount) {
			notifyItemRangeInserted(index + removedCount, newItems.size - removedCount)
		} else if (removedCount > newItems.size) {
			notifyItemRangeRemoved(index + newItems.size, removedCount - newItems.size)
		}
		return false
	}

	companion object
}
