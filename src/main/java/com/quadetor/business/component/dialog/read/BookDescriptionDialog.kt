/*
 * Builds a centered reading-page dialog that shows a book title and description with one OK
 * button. Each setter restyles or fills one of the inflated views and returns the builder for
 * chaining. The view fields are lazy, so each lookup runs on first access, and the init block
 * keeps these lookups after setContentView. A click on OK dismisses the dialog first and only then
 * tells the listener.
 */
package com.quadetor.business.component.dialog.read

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R

//阅读页面简介弹窗
class BookDescriptionDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val cardView: CardView? by lazy { findViewById(R.id.card_view) }
        private val lineView: View? by lazy { findViewById(R.id.view_line) }
        private val titleView: TextView? by lazy { findViewById(R.id.tv_book_title) }
        private val descriptionView: TextView? by lazy { findViewById(R.id.tv_book_description) }
        private val okButton: TextView? by lazy { findViewById(R.id.bt_dialog_ok) }

        private var listener: OnBookDescriptionListener? = null
        /**
         * Always true and never reassigned, so every click in onClick dismisses the dialog before
         * any listener call.
         */
        private val autoDismiss = true

        init {
            setContentView(R.layout.dialog_book_description)
            // This iOS style is replaced right away, because the setGravity(Gravity.CENTER) call
            // below goes through this class's override, which switches the animation to
            // ANIM_SCALE.
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(okButton)
        }

        fun setBgColor(color: Int): Builder {
            cardView?.setCardBackgroundColor(color)
            return this
        }

        fun setListener(listener: OnBookDescriptionListener): Builder {
            this.listener = listener
            return this
        }

        fun setTitleColor(color: Int): Builder {
            titleView?.setTextColor(color)
            return this
        }

        fun setTitle(title: String): Builder {
            // An empty title leaves whatever text the layout already shows.
            if (!TextUtils.isEmpty(title))
                titleView?.text = title
            return this
        }

        fun setBookDescriptionColor(color: Int): Builder {
            descriptionView?.setTextColor(color)
            return this
        }

        fun setLineColor(color: Int): Builder {
            lineView?.setBackgroundColor(color)
            return this
        }

        fun setBookDescription(content: String): Builder {
            if (!TextUtils.isEmpty(content)) {
                // Splitting on the empty string yields each character plus empty edge entries, the
                // filter drops those, and joining puts the characters back, so the result equals
                // the trimmed text; for example " ab " trims to "ab", splits to ["", "a", "b", ""]
                // and joins back to "ab".
                val description =
                    content.trim().split("").filter { it.isNotEmpty() }
                        .joinToString("")
                descriptionView?.text = description
            }
            return this
        }

        override fun setGravity(gravity: Int): Builder {
            if (gravity == Gravity.CENTER_VERTICAL || gravity == Gravity.CENTER) {
                setAnimStyle(AnimAction.ANIM_SCALE)
            }
            super.setGravity(gravity)
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            if (autoDismiss) dismiss()
            if (view == okButton) {
                listener?.onOk(dialog)
            }
        }
    }
}
