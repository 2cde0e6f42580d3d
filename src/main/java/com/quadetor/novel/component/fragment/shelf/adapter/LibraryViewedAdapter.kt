/*
 * Lists recently read books and opens the reader when a row is tapped. Rows come from an internal
 * list that notifyData replaces and that addData or notifyAddData extend at the end, each with the
 * matching RecyclerView notification. Binding fills cover, name and time from the ReadInfo. It
 * then looks up the local history record by bookId in a coroutine and writes the chapter line back
 * on the main dispatcher. The row's click handler reads the item at its current adapter position
 * through getData.
 */
package com.quadetor.novel.component.fragment.shelf.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.database.AppDatabase
import com.quadetor.base.tool.launch
import com.quadetor.business.keepdata.ReadHistoryBean.ReadInfo
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.utils.CommentUtils
import com.quadetor.business.utils.ImageUtils
import com.quadetor.novel.R
import com.quadetor.read.components.read.ReaderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LibraryViewedAdapter : RecyclerView.Adapter<LibraryViewedAdapter.ViewedViewHolder>() {

    private var items: MutableList<ReadInfo> = mutableListOf()

    fun getData() = items

    /**
     * Null or empty input is ignored. The insert starts at the old size: 10 rows plus 5 new gives
     * start 10 and count 5.
     */
    fun addData(data: List<ReadInfo>?) {
        if (data != null && data.isNotEmpty()) {
            this.items.addAll(data)
            notifyItemRangeInserted(items.size.minus(data.size), data.size)
        }
    }

    /**
     * The caller's list becomes the backing list as it is, so later changes the caller makes to it
     * show up here.
     */
    fun notifyData(data: MutableList<ReadInfo>) {
        this.items = data
        notifyDataSetChanged()
    }

    /**
     * Works like addData, but data must not be null. The old size is saved before adding to mark
     * where the insert starts.
     */
    fun notifyAddData(data: List<ReadInfo>?) {
        val size = items.size
        items.addAll(data!!)
        notifyItemRangeInserted(size, data.size)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewedViewHolder {
        return ViewedViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_library_viewed, parent, false), this
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewedViewHolder, position: Int) {
        val readInfo = items[position]
        val cover = readInfo.cover
        val bookName = readInfo.bookName
        val lastestReadTime = readInfo.lastestReadTime
        if (!TextUtils.isEmpty(cover)) {
            ImageUtils.load(holder.mCover, cover)
        }
        if (!TextUtils.isEmpty(bookName)) {
            holder.mBookName.text = bookName
        }
        // The chapter text is set only when a history record exists for the book; otherwise the
        // view keeps what it had.
        launch {
            val dao = AppDatabase.db.historyDao()
            val historyEntity = dao.getEntity(readInfo.bookId)
            withContext(Dispatchers.Main) {
                historyEntity?.let {
                    //本地阅读记录章节为 0 时显示第 1 章
                    val lastChapter = if (historyEntity.chapterIndex == 0) 1
                    else historyEntity.chapterIndex
                    val complete = appString(com.quadetor.business.R.string.common_completed)
                    //本地阅读记录章节提示
                    holder.mBookChapter.text = appString(R.string.chapter) + " " + lastChapter + " · " + complete
                }
            }
        }
        if (!TextUtils.isEmpty(lastestReadTime)) {
            // lastestReadTime must parse as a Long, or toLong throws.
            holder.mViewedTime.text = CommentUtils.adjustTimeString(lastestReadTime!!.toLong())
        }
        // The bottom divider is hidden only on the last row.
        if (position == itemCount - 1) {
            holder.viewLine?.gone()
        } else {
            holder.viewLine?.visible()
        }
    }

    class ViewedViewHolder(itemView: View, private val mLibraryViewedAdapter: LibraryViewedAdapter) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val mCover: ImageView = itemView.findViewById(R.id.viewed_cover)
        val mBookName: TextView = itemView.findViewById(R.id.book_name)
        val mBookChapter: TextView = itemView.findViewById(R.id.book_chapter)
        val mViewedTime: TextView = itemView.findViewById(R.id.viewed_time)
        val viewLine: View? = itemView.findViewById(R.id.bottom_dividing_line)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // NO_POSITION comes back while the holder is not bound to a current item, so the tap
            // is dropped.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val readInfo = mLibraryViewedAdapter.getData()[position]
            ReaderActivity.launchReadActivity(
                itemView.context,
                "libray_viewed",
                readInfo.bookId
            )
        }
    }
}
