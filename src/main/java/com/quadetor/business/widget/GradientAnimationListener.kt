/*
 * Draws a moving, tilted highlight band on a view: each animator frame gives a horizontal offset,
 * and a new linear gradient starting there is set on the view's paint before a redraw. The
 * listener does not own or start the animator; it only reacts to its updates. The mode picks which
 * view type the view is cast to, and both branches build the same gradient.
 */
package com.quadetor.business.widget

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View

class GradientAnimationListener(
    private val mode: Int,
    private val gradientWidth: Float,
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {

    companion object {
        const val MODE_CONFIG_LOADING_VIEW = 0
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A mode that does not match the view's actual class fails with a ClassCastException on
        // the first frame.
        when(mode) {
            MODE_CONFIG_LOADING_VIEW -> {
                (view as ConfigLoadingView)
                // The animator must produce Float values, or this cast fails.
                val translateXValue = animation.animatedValue as Float
                // The end point runs gradientWidth further along a line of slope -0.35, which
                // tilts the band; for an offset of 100 and a width of 50 it goes from (100, -35)
                // to (150, -52.5), and CLAMP keeps the transparent end colour outside that span.
                val shader = LinearGradient(
                    translateXValue, -0.35f * translateXValue,
                    (translateXValue + gradientWidth), -0.35f * (translateXValue + gradientWidth),
                    intArrayOf(
                        Color.parseColor("#00FFFFFF"), Color.parseColor("#7DFFFFFF"),
                        Color.parseColor("#00FFFFFF")
                    ), null,
                    Shader.TileMode.CLAMP
                )
                view.paint.setShader(shader)
                // Invalidating makes the view draw again with the new shader, which moves the band
                // once per frame.
                view.invalidate()
            }
            else -> {
                val translateXValue = animation.animatedValue as Float
                val shader = LinearGradient(
                    translateXValue, -0.35f * translateXValue,
                    (translateXValue + gradientWidth), -0.35f * (translateXValue + gradientWidth),
                    intArrayOf(
                        Color.parseColor("#00FFFFFF"), Color.parseColor("#7DFFFFFF"),
                        Color.parseColor("#00FFFFFF")
                    ), null,
                    Shader.TileMode.CLAMP
                )
                (view as FlickerView)
                view.paint.setShader(shader)
                view.invalidate()
            }
        }
    }
}
