/*
 * Shows a centered, non-cancelable dialog that lists attribution books in a RecyclerView and has a
 * close button. deployBuyerBookList feeds the adapter, and the builder itself receives both close
 * clicks and item clicks. Each path dismisses the dialog, sends a tracking event tagged "2" with a
 * close or book action, and only then calls the matching BuyerListListener method. A key listener
 * consumes down and up key actions, so the dialog stays open until one of these clicks.
 */
package com.quadetor.business.component.dialog.read

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.app.BaseAdapter
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.component.adapter.dialog.BuyerMultitermAdapter
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.track.events.enterPromoteReadTrackDialog

class BuyerMultitermBookDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context),
        BaseAdapter.OnItemClickListener {

        private val closeButton: AppCompatImageView? by lazy { findViewById(R.id.buyer_close) }
        private val recyclerView: RecyclerView? by lazy { findViewById(R.id.rv_buyer_multiterm_book) }

        private var listener: BuyerListListener? = null
        /**
         * Built at construction, before init runs, so that init can register the item listener and
         * attach the adapter to the list.
         */
        private val adapter: BuyerMultitermAdapter = BuyerMultitermAdapter(getContext())

        init {
            setContentView(R.layout.dialog_buyer_multiterm_book)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(closeButton)
            adapter.setOnItemClickListener(this)
            recyclerView?.adapter = adapter
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOnKeyListener(object : BaseDialog.OnKeyListener {
                override fun onKey(dialog: BaseDialog?, event: KeyEvent?): Boolean {
                    //如果返回true则屏蔽这个事件 如果返回false则是不屏蔽 默认为false
                    if (event == null) return true
                    // Down and up actions are both consumed, so a back press is blocked along with
                    // every other key; a null event is consumed as well.
                    return when (event.action) {
                        KeyEvent.ACTION_DOWN -> {
                            true
                        }
                        KeyEvent.ACTION_UP -> {
                            true
                        }
                        KeyEvent.KEYCODE_BACK -> {
                            false
                        }
                        else -> {
                            // Discard all other KeyEvent events.
                            true
                        }
                    }
                }
            })
        }

        fun setListener(listener: BuyerListListener): Builder {
            this.listener = listener
            return this
        }

        fun deployBuyerBookList(books: List<AttributionBook>?): Builder {
            books?.let {
                // A null list is ignored and leaves the current items in place; the cast passes
                // the same list instance instead of a copy.
                adapter.setData(it as MutableList<AttributionBook>)
            }
            return this
        }
        @SingleClick
        override fun onClick(view: View) {
            if (view == closeButton) {
                dismiss()
                // The close path tracks with no book detail and the action "close".
                enterPromoteReadTrackDialog("2", null, "close")
                listener?.onBuyerBookClose()
            }
        }

        override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
            dismiss()
            // The item at the clicked position supplies both the tracked book detail and the book
            // id passed to the listener.
            enterPromoteReadTrackDialog("2", adapter.getItem(position).bookDetail, "book")
            listener?.onContinueReadingBookItem(adapter.getItem(position).bookId)
        }
    }
}
