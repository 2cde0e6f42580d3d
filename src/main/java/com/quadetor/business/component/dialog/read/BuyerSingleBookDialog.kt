/*
 * Builds a centred, non-cancellable dialog that shows one promoted book's cover, title, optional
 * role name and description, and offers close or continue reading. The caller fills it with
 * deployBuyerBook and registers a BuyerListener through setListener. A click on either button
 * dismisses the dialog, sends a tracking event when a book was supplied, then passes the choice to
 * the listener. The view fields resolve lazily, so they are looked up only once the content view
 * has been set in init.
 */
package com.quadetor.business.component.dialog.read

import com.quadetor.business.tools.loadUrl
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.base.tool.logE
import com.quadetor.base.widget.RoundedImageView
import com.quadetor.business.R
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.track.events.enterPromoteReadTrackDialog

/**
 * <pre>
 * @desc: 推广阅读引导弹窗
 * </pre>
 */
class BuyerSingleBookDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        /** 关闭 */
        private val closeView by lazy {
            findViewById<AppCompatImageView>(R.id.iv_close)
        }

        /** 书封面 */
        private val coverView by lazy {
            findViewById<RoundedImageView>(R.id.iv_book_cover)
        }

        /** 书名 */
        private val titleView by lazy {
            findViewById<TextView>(R.id.tv_book_name)
        }

        /** 身份 */
        private val roleView by lazy {
            findViewById<TextView>(R.id.tv_role_name)
        }

        /** 描述 */
        private val descView by lazy {
            findViewById<TextView>(R.id.tv_book_desc)
        }

        /** 继续阅读 */
        private val continueView by lazy {
            findViewById<TextView>(R.id.tv_continue_reading)
        }

        private var listener: BuyerListener? = null

        /** 埋点数据 */
        private var attributionBook: AttributionBook? = null

        init {
            // This must run first: the lazy view fields call findViewById, which needs this layout
            // in place before setOnClickListener touches them.
            setContentView(R.layout.dialog_buyer_single_book)

            setAnimStyle(AnimAction.ANIM_IOS)

            setGravity(Gravity.CENTER)

            setOnClickListener(closeView, continueView)

            // 设置触摸外部是否可以取消 false-不可取消
            setCanceledOnTouchOutside(false)

            // 设置点击屏幕 和 返回键 不会消失
            setCancelable(false)

            // Returning true consumes the event, so a null event or any back-key event is
            // swallowed; other keys return false and are handled normally.
            setOnKeyListener { _, event ->
                // 禁止使用实体返回按键
                event == null || event.keyCode == KeyEvent.KEYCODE_BACK
            }
        }

        /**
         * 填充推广书籍信息
         * @param book 推广书籍
         */
        fun deployBuyerBook(book: AttributionBook?): Builder {
            this.attributionBook = book
            if (book != null) {
                coverView?.loadUrl(book.bookDetail?.cover)
                titleView?.text = book.bookDetail?.bookName

                // A missing role name hides the role line instead of leaving it blank.
                if (book.bookDetail?.roleName == null) {
                    roleView?.gone()
                } else {
                    roleView?.visible()
                    roleView?.text = book.bookDetail?.roleName
                }

                descView?.text = book.bookDetail?.descFirstRecommend()
            }else{
                // With a null book the views keep their layout defaults, and the stored tracking
                // data is cleared to null.
                logE("Home任务目前执行 = 推广阅读引导弹窗(没有书源信息)", "首页弹窗任务栈")
            }

            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            // The dialog is dismissed before the tracking call and the listener run, so listeners
            // see it already closing.
            dismiss()

            when (view) {
                closeView -> {
                    // Tracking is skipped when no book was deployed; the third argument tells a
                    // close apart from continue reading.
                    attributionBook?.let { enterPromoteReadTrackDialog("1",it.bookDetail,"close") }
                    listener?.onBuyerBookClose()
                }

                continueView -> {
                    attributionBook?.let { enterPromoteReadTrackDialog("1",it.bookDetail,"book") }
                    listener?.onContinueReading()
                }
            }
        }

        /** 设置监听器 */
        fun setListener(listener: BuyerListener): Builder {
            this.listener = listener
            return this
        }
    }
}
