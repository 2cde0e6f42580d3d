/*
 * Adds a delete icon in the end compound-drawable slot of a RegexEditText. The icon shows only
 * while the field has focus and holds text, and a tap on it clears the text. The field registers
 * itself as its own touch, focus and text listener through the superclass. It also overrides the
 * public setters, so listeners set from outside are stored and called only when the icon does not
 * handle the event.
 */
package com.quadetor.business.widget.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.quadetor.business.R

import kotlin.jvm.JvmOverloads

/**
 *  可以清除edittext文本的
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : RegexEditText(context, attrs, defStyleAttr), View.OnTouchListener,
    View.OnFocusChangeListener, TextWatcher {
    /**
     * These hold listeners set by outside callers; the superclass slots are taken by this view
     * itself.
     */
    private var touchListener: OnTouchListener? = null
    private var focusChangeListener: OnFocusChangeListener? = null
    private val clearDrawable: Drawable =
        ContextCompat.getDrawable(context, R.drawable.ic_input_delete)!!.run {
            DrawableCompat.wrap(this)
        }

    init {
        // Bounds must be set here because setCompoundDrawablesRelative uses the drawable's own
        // bounds and does not size it.
        clearDrawable.setBounds(0, 0, clearDrawable.intrinsicWidth, clearDrawable.intrinsicHeight)
        setClearIconVisible(false)
        // Calling super is needed because the overridden setters below only store the listener.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)
        addTextChangedListener(this)
    }

    private fun setClearIconVisible(visible: Boolean) {
        clearDrawable.let {
            // Returning early skips rebuilding the compound drawables on each keystroke when the
            // visibility has not changed.
            if(it.isVisible == visible){
                return
            }
            it.setVisible(visible, false)
            // The array is ordered start, top, end, bottom, so only the end slot changes and the
            // other three are kept.
            val components = compoundDrawablesRelative
            setCompoundDrawablesRelative(
                components[0],
                components[1],
                if (visible) it else null,
                components[3]
            )
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        setClearIconVisible(hasFocus && !TextUtils.isEmpty(text))
        focusChangeListener?.onFocusChange(v, hasFocus)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Text set while the view has no focus does not show the icon; onFocusChange checks again
        // when focus arrives.
        if(isFocused){
            setClearIconVisible(s.isNotEmpty())
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        this.focusChangeListener = listener
    }

    override fun setOnTouchListener(listener: OnTouchListener?) {
        this.touchListener = listener
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        // In LTR a touch hits the icon when x lies strictly between width - iconWidth - paddingEnd
        // and width - paddingEnd; with width 500, icon 40 and paddingEnd 20, that is 440 < x <
        // 480. In RTL the band is iconWidth wide, measured from paddingStart at the left edge.
        val isInnerWidth: Boolean = when (layoutDirection) {
            View.LAYOUT_DIRECTION_RTL -> {
                (x > paddingStart) && (x < paddingStart + clearDrawable.intrinsicWidth)
            }
            View.LAYOUT_DIRECTION_LTR -> {
                !((x <= width - clearDrawable.intrinsicWidth - paddingEnd) || (x >= width - paddingEnd))
            }
            else -> {
                false
            }
        }
        // All events inside the zone are consumed while the icon shows, so the outside listener
        // never sees them. Only ACTION_UP clears the text, and onTextChanged then hides the icon.
        return if(clearDrawable.isVisible && isInnerWidth) {
            if (event.action == MotionEvent.ACTION_UP) {
                setText("")
            }
            true
        } else {
            touchListener?.onTouch(v, event) ?: false
        }
    }

}
