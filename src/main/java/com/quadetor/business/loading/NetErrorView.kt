/*
 * Shows a network-error panel whose retry control forwards clicks to an optional listener. The
 * layout is inflated lazily and first touched in onAttachedToWindow, where the click handler is
 * installed. The handler reads retryListener when the click happens, so the listener can be set or
 * replaced before or after attach.
 */
package com.quadetor.business.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.quadetor.business.databinding.LayoutErrorNetViewNewBinding

/**
 * 网络错误视图
 */
class NetErrorView(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    interface IRetryNetListener {
        fun onRetry()
    }

    var retryListener: IRetryNetListener? = null

    private val binding: LayoutErrorNetViewNewBinding by lazy {
        LayoutErrorNetViewNewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setRetryNetListener(listener: IRetryNetListener) {
        retryListener = listener
    }

    fun show() {
        isVisible = true
    }

    fun hide() {
        isGone = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.llRetry.setOnClickListener {
            // A click with no listener set does nothing.
            retryListener?.onRetry()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
