/*
 * Is the overlay that showLoading stacks on top of a container and hideLoading removes. On attach
 * it inflates its layout through the lazy binding, sets the Lottie animation to repeat
 * indefinitely and consumes all touches. show and hide couple visibility with playing or
 * cancelling, and detaching cancels the animation. isShowing is true only while the view is both
 * visible and animating.
 */
package com.quadetor.business.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import com.quadetor.base.widget.SimpleLayout
import com.quadetor.business.databinding.LayoutLoadingBinding

/**
 * 全局加载圈视图
 */
class LoadingView(
    context: Context, attributeSet: AttributeSet? = null,
) : SimpleLayout(context, attributeSet) {

    private val binding: LayoutLoadingBinding by lazy {
        LayoutLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun show() {
        isVisible = true
        binding.loadingView.playAnimation()
    }

    fun hide() {
        isGone = true
        binding.loadingView.cancelAnimation()
    }

    fun isShowing(): Boolean {
        return isVisible && binding.loadingView.isAnimating
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.loadingView.apply {
            repeatCount = LottieDrawable.INFINITE
            setAnimation("global_loading.json")
        }
        // 拦截触摸事件
        setOnTouchListener { _, _ -> true }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.loadingView.cancelAnimation()
    }

    companion object
}
