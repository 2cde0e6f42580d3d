/*
 * Keeps a RecyclerView adapter in step with a list that is appended to, edited, shrunk or
 * replaced. Small edits change mList and send exact notify calls at once. submitList diffs old and
 * new inside launch and applies the result on Dispatchers.Main. Every change swaps currentList for
 * a fresh copy, so a finished diff can tell whether it still applies.
 */
package com.quadetor.base.tool

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * 可变更数据源在主线程与子线程来回更新，
 * 如，刷新刷新数据等
 */
class AsyncMutableListDiffer<T : Any>(
    val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    val diffCallback: DiffUtil.ItemCallback<T>
) {
    // 用于子改变操作，异步线程操作
    private val mList = ArrayList<T>()

    // 用于通知界面更新，主线程操作
    var currentList: List<T> = listOf()
        /**
         * Read-only outside; each change assigns a new copy of mList, which the identity check in
         * submitList relies on.
         */
        private set

    /**
     * Counts submitList calls: a diff that finishes after a later submitList is dropped, so the
     * list shown is always the one submitted last.
     */
    private var maxScheduledGeneration = 0

    /**
     * 在数据源一致的情况下不对数据源进行更换，
     * notifyItemRemoved 与 notifyItemRangeInserted，不会校验界面展示与数据源是否一致，如不一致，界面崩溃
     */
    fun addList(addList: List<T>) {
        // The insert position is the old size: with 3 items and 2 added, rows 3 and 4 are reported
        // as inserted.
        val index = max(mList.size, 0)
        mList.addAll(addList)
        currentList = mList.toList()
        adapter.notifyItemRangeInserted(index, addList.size)
    }

    fun removeItem(position: Int) {
        mList.removeAt(position)
        currentList = mList.toList()
        adapter.notifyItemRemoved(position)
    }

    fun setList(position: Int, item: T, payload: Any?) {
        mList[position] = item
        currentList = mList.toList()
        adapter.notifyItemChanged(position, payload)
    }

    fun submitList(newList: List<T>, finishCallback: (() -> Unit)? = null) {
        // Every call bumps the counter, including the synchronous branches, so a diff still
        // running from an earlier call is discarded when it finishes.
        val runGeneration = ++maxScheduledGeneration
        when {
            // Empty input clears everything and reports the old size as removed, e.g. 5 rows
            // starting at 0, with no diff.
            newList.isEmpty() -> {
                val index = mList.size
                mList.clear()
                currentList = listOf()
                adapter.notifyItemRangeRemoved(0, index)
                finishCallback?.invoke()
            }
            // Nothing is shown yet, so the new list is loaded with a full refresh instead of a
            // diff.
            mList.isEmpty() -> {
                mList.addAll(newList)
                currentList = mList.toList()
                adapter.notifyDataSetChanged()
                finishCallback?.invoke()
            }
            else -> {
                // Snapshot of what the adapter shows now; it is a copy that no method mutates, so
                // the diff reads stable data.
                val oldList = currentList
                launch {
                    val result =
                        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                            override fun getOldListSize(): Int {
                                return oldList.size
                            }

                            override fun getNewListSize(): Int {
                                return newList.size
                            }

                            override fun areItemsTheSame(
                                oldItemPosition: Int,
                                newItemPosition: Int
                            ): Boolean {
                                return diffCallback.areItemsTheSame(
                                    oldList[oldItemPosition],
                                    newList[newItemPosition]
                                )
                            }

                            override fun areContentsTheSame(
                                oldItemPosition: Int,
                                newItemPosition: Int
                            ): Boolean {
                                val oldItem = oldList[oldItemPosition]
                                val newItem = newList[newItemPosition]
                                return diffCallback.areContentsTheSame(oldItem, newItem)
                            }

                            override fun getChangePayload(
                                oldItemPosition: Int,
                                newItemPosition: Int
                            ): Any? {
                                return diffCallback.getChangePayload(
                                    oldList[oldItemPosition],
                                    newList[newItemPosition]
                                )
                            }
                        })

                    withContext(Dispatchers.Main) {
                        // A later submitList call has run, e.g. generation 1 finishing after the
                        // counter reached 2, so nothing is applied and finishCallback is not
                        // called.
                        if (runGeneration != maxScheduledGeneration) return@withContext
                        // addList, removeItem and setList replace currentList while the diff runs;
                        // if the reference moved, the adapter no longer matches oldList.
                        val unchanged = currentList === oldList
                        mList.clear()
                        mList.addAll(newList)
                        currentList = mList.toList()
                        if (unchanged) {
                            // The adapter still matches oldList, so the computed inserts, removals
                            // and moves apply exactly.
                            result.dispatchUpdatesTo(adapter)
                        } else {
                            // The diff no longer describes the adapter's rows, so a full refresh
                            // is used.
                            adapter.notifyDataSetChanged()
                        }
                        finishCallback?.invoke()
                    }
                }
            }
        }
    }

}
