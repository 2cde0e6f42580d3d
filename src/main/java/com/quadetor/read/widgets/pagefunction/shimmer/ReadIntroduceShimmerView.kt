/*
 * Loading placeholder for an introduction area that inflates its own layout into itself and reads
 * a root background and a shimmer image from XML attributes. startShimmer calls visible() and then
 * starts the binding root's animation, while stopShimmer stops the animation first and then calls
 * gone(). Detaching from the window runs stopShimmer, so the animation is not left running on a
 * detached view.
 */
package com.quadetor.read.widgets.pagefunction.shimmer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.touch.ViewTouchListener
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.isVisibility
import com.quadetor.business.tools.visible
import com.quadetor.read.R
import com.quadetor.read.databinding.LayoutReadIntroduceShimmerBinding

@SuppressLint("ClickableViewAccessibility")
class ReadIntroduceShimmerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object {
        val initialVisibility = 0
    }

    private val shimmerBackground: Drawable?
    val binding = LayoutReadIntroduceShimmerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReadIntroduceShimmer)
        val rootBackground =
            typedArray.getDrawable(R.styleable.ReadIntroduceShimmer_root_background)
        shimmerBackground =
            typedArray.getDrawable(R.styleable.ReadIntroduceShimmer_shimmer_background)
        typedArray.recycle()

        // Without a root background attribute the view gets color 0, which is fully transparent.
        if (null == rootBackground) {
            setBackgroundColor(0)
        } else {
            background = rootBackground
        }

        setOnTouchListener(
            ViewTouchListener(1)
        )
    }

    fun isShimmering() = isVisibility()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopShimmer()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Runs after XML inflation finishes; a non-null attribute drawable replaces the image set
        // by the layout.
        shimmerBackground?.let {
            binding.shimmerBg.setImageDrawable(it)
        }
    }

    fun setShimmerBg(res: Drawable) {
        // Applies res only when an XML shimmer background was given; otherwise the call does
        // nothing.
        shimmerBackground?.let {
            binding.shimmerBg.setImageDrawable(res)
        }
    }

    fun startShimmer() {
        visible()
        binding.root.startShimmer()
    }

    fun stopShimmer() {
        binding.root.stopShimmer()
        gone()
    }
}
