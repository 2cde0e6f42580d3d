/*
 * A CountDownTimer that writes the remaining whole seconds into a TextView on each tick, so 4500
 * ms shows as 4s. When the countdown ends it shows 0s and runs a callback.
 */
package com.quadetor.business.component.dialog.read.ad

import android.os.CountDownTimer
import android.widget.TextView
import java.lang.ref.WeakReference

class CountDownTimerUtils(
    millisInFuture: Long,
    countDownInterval: Long,
    textView: TextView,
    val onFinish: () -> Unit
) : CountDownTimer(millisInFuture, countDownInterval) {
    /**
     * Held weakly so the running timer does not keep the view alive.
     */
    private val textViewRef = WeakReference(textView)

    override fun onTick(millisUntilFinished: Long) {
        textViewRef.get()?.text = "${millisUntilFinished / 1000}s"
    }

    override fun onFinish() {
        // The callback runs only while the view is still reachable.
        textViewRef.get()?.apply {
            text = "0s"
            onFinish.invoke()
        }
    }
}
