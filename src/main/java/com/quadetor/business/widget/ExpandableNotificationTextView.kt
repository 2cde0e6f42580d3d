package com.quadetor.business.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Expandable text of an inbox notice; a tap on the text runs the click set by the list.
 */
class ExpandableNotificationTextView(context: Context, attrs: AttributeSet?) : ExpandableTextView(context, attrs) {

    val isExpand: Boolean get() = expanded

    private var textViewClick: (() -> Unit)? = null

    /**
     * With [collapse] the text starts collapsed, whatever it showed before.
     */
    fun setText(text: CharSequence?, collapse: Boolean) {
        if (collapse) expanded = false
        setText(text?.toString() ?: "")
    }

    /** Shows the collapsed form again, e.g. when a recycled row is bound. */
    fun onResumeTextState() {
        expanded = false
        if (widthReady) updateCollapsedText()
    }

    fun setExpandableTextViewClick(click: () -> Unit) {
        textViewClick = click
        findViewById<android.view.View>(com.quadetor.business.R.id.tv_content)?.setOnClickListener { textViewClick?.invoke() }
    }
}
