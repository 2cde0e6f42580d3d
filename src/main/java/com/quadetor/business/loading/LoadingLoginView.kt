/*
 * Shows a full-size login loading overlay: a Lottie animation that repeats forever, plus a touch
 * listener that consumes every event so the views below receive none. The layout is inflated into
 * this SimpleLayout on first use of the binding, which happens on attach while the animation is
 * configured. show and hide switch visibility together with playing or cancelling the animation,
 * and detaching cancels it.
 */
package com.quadetor.business.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import com.quadetor.base.widget.SimpleLayout
import com.quadetor.business.databinding.LayoutLoadingLoginBinding

class LoadingLoginView(
    context: Context,
    attributeSet: AttributeSet? = null,
) : SimpleLayout(context, attributeSet) {

    private val binding: LayoutLoadingLoginBinding by lazy {
        LayoutLoadingLoginBinding.inflate(LayoutInflater.from(context), this, true)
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
