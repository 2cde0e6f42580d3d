/*
 * Builds a centered dialog that shows only a recommendation image with a close icon, and reports
 * taps to an IInterRecListener. Its flow matches the book variant: init inflates the layout and
 * wires both views, then the caller chains setListener and setRecommendPlaceData.
 */
package com.quadetor.business.component.dialog.recommend

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.listener.dialog.IInterRecListener
import com.quadetor.business.tools.loadPhotoOrGif

class InterRecImageDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var listener: IInterRecListener? = null
        private val closeButton by lazy { findViewById<ImageView>(R.id.iv_close) }
        private val coverImage by lazy { findViewById<ImageView>(R.id.iv_cover) }

        init {
            setContentView(R.layout.dialog_interstitial_image)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setOnClickListener(this.closeButton, this.coverImage)
        }

        @SingleClick
        override fun onClick(view: View) {
            if (view === this.closeButton) {
                dismiss()
                listener?.onClose()
            }
            // Tapping the image leaves the dialog open and passes it to onEnterRec, so closing it
            // is up to the listener.
            if (view === this.coverImage) {
                listener?.onEnterRec(this.getDialog())
            }
        }

        fun setListener(listener: IInterRecListener): Builder {
            this.listener = listener
            return this
        }

        fun setRecommendPlaceData(data: RecommendPlaceData?): Builder {
            data?.apply {
                // Inside apply, this is the data, so the label is needed to reach the Builder's
                // view; the URL goes through without the emptiness check the book variant makes.
                this@Builder.coverImage?.loadPhotoOrGif(imageUrl)
            }
            return this
        }
    }
}
