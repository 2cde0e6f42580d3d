/*
 * Writes each integer frame of a ValueAnimator into the points dialog's tvPoints label, so the
 * number counts along with the animation.
 */
package com.quadetor.business.widget.gifts

import android.animation.ValueAnimator
import com.quadetor.business.databinding.DialogPointsAnimBinding

class PointsAnimUpdateListener(
    private val dialog: PointsAnimDialog,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A non-Int value or another binding type is caught and logged, and the label keeps its
        // last text.
        try {
            val value = animation.animatedValue as Int
            (dialog.binding as DialogPointsAnimBinding).tvPoints.text = value.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
