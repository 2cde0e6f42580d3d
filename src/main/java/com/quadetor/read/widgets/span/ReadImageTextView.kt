package com.quadetor.read.widgets.span

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * 阅读正文 TextView：正文里的图片以 [ImageClickSpan] 显示，点击图片时交给 span 处理
 */
class ReadImageTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        // Spans only receive clicks through a movement method; the text itself stays unselectable.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = 0
    }

    /** Only a touch on a span (an image) is taken here; the rest goes on to the page container (taps, page turns). */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val layout = layout ?: return false
        val line = layout.getLineForVertical(event.y.toInt() - totalPaddingTop)
        val offset = layout.getOffsetForHorizontal(line, event.x - totalPaddingLeft)
        val spans = (text as? Spanned)?.getSpans(offset, offset, ClickableSpan::class.java)
        return spans?.isNotEmpty() == true && super.onTouchEvent(event)
    }
}
