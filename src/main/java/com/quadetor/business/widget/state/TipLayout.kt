/*
 * Builds a tip panel with an icon, hint text and button text inside a ConstraintLayout, and
 * inflates it only on the first call to show(). After that, show() and hide() switch the panel
 * between VISIBLE and INVISIBLE. Until show() creates the child views, the setters do nothing
 * because the view fields are still null. A tap on the explore area goes through clickListener to
 * tipClickListener. Set the listener before calling show(), because show() reads it to decide
 * whether the button text is visible.
 */
package com.quadetor.business.widget.state

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.quadetor.business.R

class TipLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    @JvmField
    var tipView: ViewGroup? = null

    @JvmField
    var hintView: TextView? = null

    @JvmField
    var iconView: AppCompatImageView? = null

    @JvmField
    var tipClickListener: OnTipClickListener? = null

    @JvmField
    var btnTextView: TextView? = null

    @JvmField
    var exploreLayout: ConstraintLayout? = null

    /**
     * This handler is attached to exploreLayout in show(). It reads tipClickListener when the tap
     * happens, so a listener set after show() still receives clicks.
     */
    @JvmField
    val clickListener = View.OnClickListener {
        tipClickListener?.onTipIntent(this)
    }

    fun setIcon(@DrawableRes resId: Int) = setIcon(ContextCompat.getDrawable(context, resId))

    fun setHint(@StringRes resId: Int) = setHint(resources.getString(resId))

    fun setBtnTextHint(@StringRes resId: Int) = setBtnTextHint(resources.getString(resId))

    fun setIcon(icon: Drawable?) {
        iconView?.setImageDrawable(icon)
    }

    fun setHint(hint: CharSequence?) {
        // A null hint clears the text to empty rather than leaving the old text in place.
        hintView?.text = hint ?: ""
    }

    fun setBtnTextHint(hint: CharSequence?) {
        btnTextView?.text = hint ?: ""
    }

    fun setOnTipListener(listener: OnTipClickListener?) {
        tipClickListener = listener
    }

    fun show() {
        var tipView = this.tipView
        if (tipView == null) {
            tipView = (LayoutInflater.from(context)
                .inflate(R.layout.widget_tip_layout, this, false) as ViewGroup)
            this.tipView = tipView
            iconView = tipView.findViewById(R.id.iv_tip_icon)
            hintView = tipView.findViewById(R.id.tv_tip)
            btnTextView = tipView.findViewById(R.id.tv_in_btn_tip)
            exploreLayout = tipView.findViewById(R.id.cl_explore_stories)
            // If the inflated panel has no background, it gets the theme's windowBackground and is
            // made clickable. This covers the content behind it and stops taps from reaching that
            // content.
            if (tipView.background == null) {
                val array = context
                    .obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
                tipView.background = array.getDrawable(0)
                tipView.isClickable = true
                array.recycle()
            }
            // This assumes the inflated layout contains cl_explore_stories. Without it, this line
            // throws.
            exploreLayout!!.setOnClickListener(clickListener)
            addView(this.tipView)
        }
        // If the panel is already visible, show() returns here, so the button visibility is not
        // recomputed on repeat calls.
        if (isShow()) return
        // With no listener, the button text is INVISIBLE and keeps its space. With a listener, it
        // is VISIBLE.
        btnTextView!!.visibility = if (tipClickListener == null) {
            INVISIBLE
        } else {
            VISIBLE
        }
        tipView.visibility = VISIBLE
    }

    /**
     * 是否展示
     */
    fun isShow(): Boolean = tipView != null && tipView!!.visibility == VISIBLE

    /**
     * 隐藏
     */
    fun hide() {
        if (tipView == null || !isShow()) return
        // The panel becomes INVISIBLE rather than GONE, so it still takes up space in the layout.
        tipView!!.visibility = INVISIBLE
    }
}
