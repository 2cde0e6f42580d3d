/*
 * Builds a centered dialog that shows a recommended book's cover, title, author and description,
 * and reports taps to an IInterRecListener. The caller creates the Builder, whose init inflates
 * the layout and wires the views, then chains setListener and setRecommendPlaceData. The close
 * icon dismisses the dialog and then notifies the listener, while the read-now area only hands the
 * dialog to the listener.
 */
package com.quadetor.business.component.dialog.recommend

import com.quadetor.business.tools.loadUrl
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.base.widget.RoundedImageView
import com.quadetor.business.R
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.listener.dialog.IInterRecListener

class InterRecBookDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var listener: IInterRecListener? = null
        /**
         * Each view lookup is lazy, so it runs on first use, which in init comes after
         * setContentView has installed the layout.
         */
        private val closeButton by lazy { findViewById<ImageView>(R.id.iv_close) }
        private val coverImage by lazy { findViewById<RoundedImageView>(R.id.iv_cover) }
        private val bookNameView by lazy { findViewById<TextView>(R.id.tv_bookName) }
        private val authorNameView by lazy { findViewById<TextView>(R.id.tv_authorName) }
        private val descriptionView by lazy { findViewById<TextView>(R.id.tv_description) }
        private val readNowLayout by lazy { findViewById<RelativeLayout>(R.id.layout_read_now) }

        init {
            setContentView(R.layout.dialog_interstitial_image_text)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(this.closeButton, this.readNowLayout)
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view) {
                this.closeButton -> {
                    dismiss()
                    listener?.onClose()
                }
                // The dialog is not dismissed here; the listener receives it and decides whether
                // to close it. With no listener set, the tap does nothing.
                this.readNowLayout -> listener?.onReadNow(this.getDialog())
            }
        }

        fun setListener(listener: IInterRecListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Null data leaves the whole layout as inflated, and each empty field leaves only its own
         * view untouched; for example, an empty author keeps the layout's default author text
         * while the other fields still update.
         */
        fun setRecommendPlaceData(data: RecommendPlaceData?): Builder {
            data?.let {
                val imageUrl = it.imageUrl
                val bookName = it.bookName
                val authorName = it.authorName
                val description = it.description
                if (!TextUtils.isEmpty(imageUrl)) {
                    this.coverImage?.loadUrl(imageUrl)
                }
                if (!TextUtils.isEmpty(bookName)) {
                    this.bookNameView?.text = bookName
                }
                if (!TextUtils.isEmpty(authorName)) {
                    this.authorNameView?.text = authorName
                }
                if (!TextUtils.isEmpty(description)) {
                    this.descriptionView?.text = description
                }
            }
            return this
        }
    }
}
