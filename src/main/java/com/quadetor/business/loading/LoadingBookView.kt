/*
 * FrameLayout that plays a looping animation on its inflated binding root, using a day or night
 * asset pair fixed at construction. On attach it sets infinite repeat, the asset folder and the
 * data file, and it swallows every touch. show and hide switch visibility and start or cancel
 * playback, and detaching also cancels playback.
 */
package com.quadetor.business.loading

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.quadetor.business.databinding.LayoutBookLoadingWidgetBinding

class LoadingBookView(context: Context, attributeSet: AttributeSet? = null, private val nightMode: Boolean = false) :
    FrameLayout(context, attributeSet) {

    companion object {
        private const val INITIAL_STATE = 0
    }

    /**
     * The layout is inflated into this view on first access, whether that access comes from
     * attach, show, hide or isShowing.
     */
    private val binding: LayoutBookLoadingWidgetBinding by lazy {
        LayoutBookLoadingWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun hide() {
        visibility = View.GONE
        binding.root.cancelAnimation()
    }

    fun show() {
        visibility = View.VISIBLE
        binding.root.playAnimation()
    }

    /**
     * True only while the view is visible and the animation is running, so a hidden view or a
     * stopped animation gives false.
     */
    val isShowing: Boolean
        get() = visibility == View.VISIBLE && binding.root.isAnimating

    val isNightModel:Boolean
        get() = nightMode

    /**
     * The animation source is set on every attach, so a view that is detached and reattached
     * reloads the same folder pair.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.root.apply {
            repeatCount = ValueAnimator.INFINITE
            // nightMode selects book_loading_night over book_loading for both the image folder and
            // the data file.
            setImageAssetsFolder(if(nightMode) "book_loading_night/images" else "book_loading/images")
            setAnimation(if(nightMode) "book_loading_night/data.json" else "book_loading/data.json")
        }
        // Consume touches so the views underneath stay blocked while loading
        setOnTouchListener { _, _ -> true }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops the infinite loop once the view leaves the window, even if hide
        // was never called.
        binding.root.cancelAnimation()
    }
}
