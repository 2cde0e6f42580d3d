/*
 * Loading placeholder that inflates its own layout into itself and takes a root background and a
 * shimmer image from XML attributes. It runs the shimmer animation on the binding root.
 * startShimmer calls visible() before starting the animation, and stopShimmer stops the animation
 * before calling gone(). Detaching from the window also goes through stopShimmer, so a reattached
 * view stays stopped until startShimmer is called again.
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
import com.quadetor.read.databinding.LayoutReadingAttrFullLoadingItemBinding

@SuppressLint("ClickableViewAccessibility")
class ReadAttrFullShimmerView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    companion object {
        val initialVisibility = 0
    }

    private val shimmerBackground: Drawable?
    val binding = LayoutReadingAttrFullLoadingItemBinding.inflate(
        LayoutInflater.from(context), this,
        true
    )

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ReadAttrFullShimmerView
        )
        val rootBackground =
            typedArray.getDrawable(R.styleable.ReadAttrFullShimmerView_root_attr_background)
        shimmerBackground =
            typedArray.getDrawable(R.styleable.ReadAttrFullShimmerView_shimmer_attr_background)
        typedArray.recycle()

        // Without a root background attribute the view gets color 0, which is fully transparent.
        if (null == rootBackground) {
            setBackgroundColor(0)
        } else {
            background = rootBackground
        }

        setOnTouchListener(ViewTouchListener(0))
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
            binding.shimmerAttrFullBg.setImageDrawable(it)
        }
    }

    fun setShimmerBg(res: Drawable) {
        // Replaces the shimmer image at any time, whether or not the attribute was given.
        binding.shimmerAttrFullBg.setImageDrawable(res)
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
