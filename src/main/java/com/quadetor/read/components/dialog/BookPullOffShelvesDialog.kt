/*
 * Builds a centered dialog that cannot be cancelled, loads books related to a given book on an IO
 * coroutine and lists up to five of them horizontally. setBookID starts the request. The result is
 * applied on the main thread, which either shows the tip text and the list or hides both when
 * nothing comes back. Tapping a listed book passes it to the listener's onReadNowBook and
 * dismisses the dialog. The close icon calls onClose and dismisses it. The listener is read only
 * at click time, so it may be set before or after setBookID.
 */
package com.quadetor.read.components.dialog

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.launchMain
import com.quadetor.business.R
import com.quadetor.business.component.adapter.read.PopularBooksAdapter
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.listener.dialog.IBookPullOffShelvesListener
import com.quadetor.business.network.request.requestBookGenres
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible

class BookPullOffShelvesDialog {
    class Builder(private val context: Context) : BaseDialog.Builder<Builder>(context),
        View.OnClickListener {

        private var listener: IBookPullOffShelvesListener? = null
        private var booksAdapter: PopularBooksAdapter? = null

        /**
         * Resolved lazily from the content view, so it must not be touched before setContentView
         * runs in init.
         */
        private val closeView: ImageView by lazy { findViewById(R.id.close) }
        private val tipTextView: TextView? by lazy { findViewById(R.id.tv_tip) }
        private val booksRecyclerView: RecyclerView? by lazy { findViewById(R.id.rv_popular_books) }

        init {
            setContentView(R.layout.dialog_pull_off_shelves_books_tip)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            // Together with setCancelable(false) and the key listener, this leaves the close icon
            // and a book tap as the only ways to dismiss.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Consumes null events and back key events; every other key falls through to default
            // handling.
            setOnKeyListener(object : BaseDialog.OnKeyListener {
                override fun onKey(dialog: BaseDialog?, event: KeyEvent?): Boolean {
                    return event == null || event.keyCode == KeyEvent.KEYCODE_BACK
                }
            })
            setOnClickListener(closeView)
        }

        fun setListener(listener: IBookPullOffShelvesListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Returns at once without waiting for the request; the views update later, whenever the
         * response arrives.
         */
        fun setBookID(bookId: Long): Builder {
            launchIo {
                requestPullOffShelvesBooks(bookId)
            }
            return this
        }

        /**
         * Runs on every non-empty response, replacing any earlier adapter rather than reusing it.
         */
        private fun initPopularBooksRv(){
            booksAdapter = PopularBooksAdapter()
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            booksRecyclerView?.layoutManager = layoutManager
            booksRecyclerView?.adapter = booksAdapter
        }

        private fun viewVisible(isVisible: Boolean){
            if(isVisible){
                tipTextView?.visible()
                booksRecyclerView?.visible()
            }else{
                tipTextView?.gone()
                booksRecyclerView?.gone()
            }
        }

        private suspend fun requestPullOffShelvesBooks(bookId: Long) {
            val genres = requestBookGenres(6, bookId, null, null)
            launchMain {
                // A list holding only the current book still takes this branch, so the tip and an
                // empty list are shown.
                if (genres?.list != null && genres.list!!.size > 0) {
                    // Leave out the current book and show at most five others
                    val booksList = genres.list!!.filter { it.bookId != bookId }
                    // With eight other books, subList(0, 5) keeps the first five; with three, all
                    // three are kept.
                    val list = if(booksList.size > 5) booksList.subList(0, 5) else booksList
                    viewVisible(true)
                    initPopularBooksRv()
                    booksAdapter?.submitList(list)
                    // The click handler is attached after submitList, but before any click can
                    // reach it.
                    booksAdapter?.setOnPopularBooksListener(object : PopularBooksAdapter.OnPopularBooksListener {
                        override fun onItemOnClick(bookDetail: BookDetail) {
                            listener?.onReadNowBook(bookDetail)
                            dismiss()
                        }
                    })
                } else {
                    viewVisible(false)
                }
            }
        }

        @SingleClick
        override fun onClick(view: View) {
            if (view == closeView) {
                listener?.onClose()
                dismiss()
            }
        }
    }
}
