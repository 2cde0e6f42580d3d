/*
 * Builds a reading guide popup whose single text view shows either a slide-up or a slide-left
 * hint, chosen by setSlideState.
 */
package com.quadetor.business.component.popup

import android.content.Context
import android.widget.TextView
import com.quadetor.base.app.BasePopupWindow
import com.quadetor.business.R
import com.quadetor.business.tools.appString

class ReadAttrGuidePopup {

    class Builder(context: Context) :
        BasePopupWindow.Builder<Builder>(context) {

        /**
         * The view is looked up lazily on first use, after init has set the content view. If the
         * lookup yields null, setSlideState leaves the text unchanged.
         */
        private val tipTextView by lazy { findViewById<TextView>(R.id.vertical_direction_arrows_ari_hr) }

        init {
            setContentView(R.layout.popup_read_attr_guide)
        }

        fun setSlideState(slideUp: Boolean = true): Builder {
            tipTextView?.apply {
                if (slideUp) {
                    text = appString(R.string.popup_slide_up_to_start_reading)
                } else {
                    text = appString(R.string.popup_slide_left_to_start_reading)
                }
            }
            return this
        }

    }

}
