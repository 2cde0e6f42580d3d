/*
 * A ClickableSpan that runs the supplied lambda on tap and draws its text with the given underline
 * flag and color.
 */
package com.quadetor.business.component.adapter.inbox.more

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomClickableSpan(
    private val isUnderlineText: Boolean = false,
    private val underlineColor: Int = 0,
    private val runnable: () -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        runnable()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // These are set after super so they override the default link style.
        ds.isUnderlineText = isUnderlineText
        ds.color = underlineColor  // 可自定义文字颜色
    }
}
