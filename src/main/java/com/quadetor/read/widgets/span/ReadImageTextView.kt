package com.quadetor.read.widgets.span

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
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
}
