package com.quadetor.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 简单容器：子 View 按 FrameLayout 规则叠放，供加载视图等继承。
 */
open class SimpleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
