/*
 * Shows a dialog that the user cannot cancel while an ad loads, with a progress bar and a percent
 * label that advance on their own on the main thread over about 8 seconds. initView stores a
 * callback and a Handler in companion state. Once layout has measured the views, it starts ticks
 * every 80 ms, and each tick turns the elapsed time into a percent and passes it to setProgress.
 * Automatic ticks stop at 100 and leave the dialog open. onFinish jumps to 100 and dismisses, and
 * onFailed dismisses at once. onDestroy clears the shared state so the next dialog starts from
 * zero.
 */
package com.quadetor.business.commercialize

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.quadetor.base.base.BaseDialogFragment
import com.quadetor.base.base.WindowParam
import com.quadetor.business.databinding.DialogAdWaitingLayoutBinding
import com.quadetor.business.track.ThinkingManager

@WindowParam(canceled = false, outSideCanceled = false)
class AdWaitingDialog : BaseDialogFragment<DialogAdWaitingLayoutBinding>() {

    /**
     * Distance the percent label may travel along the bar; it stays 0 until measured, and while it
     * is 0 setProgress leaves the label alone.
     */
    private var trackWidth = 0

    companion object {

        /**
         * Lives in the companion, so it is shared by every instance and must be reset in
         * onDestroy.
         */
        private var elapsedMillis = 0L

        private var handler: ((Int) -> Unit)? = null

        private var progressHandler: Handler? = null

        fun showAdWaitingDialog(activity: FragmentActivity) {
            val dialog = AdWaitingDialog()
            dialog.show(activity.supportFragmentManager, "AdWaitingDialog")
        }

        fun hideAdWaitingDialog(activity: FragmentActivity) {
            // Looks up the tag used by showAdWaitingDialog; if no such dialog is shown, nothing
            // happens.
            val existDialog = activity.supportFragmentManager.findFragmentByTag("AdWaitingDialog")
            if (existDialog is AdWaitingDialog) {
                existDialog.dismiss()
            }
        }

    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAdWaitingLayoutBinding {
        return DialogAdWaitingLayoutBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ThinkingManager.instance.track("ad_loading_show", null)
        // Routes each tick to this instance's setProgress, which uses the default isAutoProgress
        // of true.
        handler = {
            setProgress(it)
        }
        progressHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 1) {
                    elapsedMillis += 80
                    // Example: after 40 ticks, elapsedMillis is 3200, and 3200 * 100 / 8000 gives
                    // 40; 100 is reached after 100 ticks, or 8000 ms.
                    val progress = (elapsedMillis * 100 / 8000).toInt()
                    val isFinish: Boolean
                    if (progress >= 100) {
                        isFinish = true
                    } else {
                        isFinish = false
                    }
                    // Because isAutoProgress is true here, reaching 100 does not dismiss; the
                    // dialog waits for onFinish or onFailed.
                    handler?.invoke(if (isFinish) 100 else progress)
                    if (!isFinish) {
                        sendEmptyMessageDelayed(1, 80)
                    }
                }
            }
        }
        // post runs after layout, so measuredWidth is set before trackWidth is computed and the
        // ticks begin.
        binding.adProgress.post {
            // Example: a 600 px bar and an 80 px label give 600 - 40 = 560.
            trackWidth =
                binding.adProgress.measuredWidth - binding.adProgressNum.measuredWidth / 2
            setProgress(0)
            progressHandler?.sendEmptyMessageDelayed(1, 80)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler = null
        progressHandler?.removeCallbacksAndMessages(null)
        progressHandler = null
        elapsedMillis = 0
    }

    fun onFinish() {
        progressHandler?.removeCallbacksAndMessages(null)
        // Passing false makes setProgress dismiss the dialog once it shows 100.
        setProgress(100, false)
    }

    fun onFailed() {
        progressHandler?.removeCallbacksAndMessages(null)
        dismiss()
    }

    /**
     * @param isAutoProgress 是否通过handle 循环
     */
    fun setProgress(progress: Int, isAutoProgress: Boolean = true) {
        if (trackWidth > 0) {
            binding.adProgressNum.also {
                it.text = String.format("%d%%", progress)
                val viewGroup = (binding.adProgressNum.parent as ViewGroup)
                TransitionManager.beginDelayedTransition(viewGroup)
                // Example: with trackWidth 560 at 40 percent, the label shifts 224 px.
                it.translationX = trackWidth * (progress.toFloat() / 100)
            }
        }
        // The animated setProgress overload exists only from API 24.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.adProgress.setProgress(progress, true)
        } else {
            binding.adProgress.progress = progress
        }
        if (progress == 100 && !isAutoProgress) {
            dismiss()
        }
    }

}
