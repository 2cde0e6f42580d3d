/*
 * Shows a full-size overlay that loops a Lottie animation and blocks touches to the views beneath
 * it. The binding inflates the layout on first use, and onAttachedToWindow triggers that use by
 * setting infinite repeat, loading the animation asset and consuming every touch. show and hide
 * pair visibility with playing or cancelling the animation, and detaching cancels it as well.
 */
package com.quadetor.business.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import com.quadetor.business.databinding.DialogLoadingBinding

class LoadingDialogView(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val binding by lazy {
        DialogLoadingBinding.inflate(LayoutInflater.from(context), this, true)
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
        // Both conditions must hold, so a view that is visible but whose animation was cancelled
        // on detach reports false.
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
