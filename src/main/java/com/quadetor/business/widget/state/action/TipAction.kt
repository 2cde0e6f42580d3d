package com.quadetor.business.widget.state.action

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.quadetor.business.widget.state.OnTipClickListener
import com.quadetor.business.widget.state.TipLayout

interface TipAction {

    val tipLayout: TipLayout?

    fun showLayout(@DrawableRes drawableId: Int, @StringRes stringId: Int, @StringRes stringBtnId: Int, listener: OnTipClickListener?) {
        // Does nothing when tipLayout is null. Resources are resolved from the layout's context.
        tipLayout?.let { layout ->
            showLayout(
                ContextCompat.getDrawable(layout.context, drawableId),
                layout.context.getString(stringId),
                layout.context.getString(stringBtnId),
                listener
            )
        }
    }

    fun showLayout(drawable: Drawable?, hint: CharSequence?, btnHint: CharSequence?, listener: OnTipClickListener?) {
        tipLayout?.let {
            // The listener is set before show(), which uses it to decide the button's visibility.
            it.setOnTipListener(listener)
            // show() must come before the other setters because it creates the child views. Until
            // then the setters below do nothing.
            it.show()
            it.setIcon(drawable)
            it.setHint(hint)
            it.setBtnTextHint(btnHint)
        }
    }

    /**
     * 展示完成
     */
    fun showComplete() {
        tipLayout?.apply {
            if (!isShow()) return
            hide()
        }
    }
}
