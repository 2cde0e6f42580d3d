/*
 * Drives four floating reward bubbles plus a points and VIP-days display. addBubbleData puts the
 * first reward on all four bubbles and starts a bobbing loop for each. completionTask dims and
 * freezes them, cancels every loop and clears the daily video reward in DailyCheckInManager. The
 * bubbleAnimators map and the completed flag are shared by these paths: the map is checked so a
 * running loop is not started twice, and the flag stops finished cycles from rescheduling.
 */
package com.quadetor.business.widget.gifts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.R
import com.quadetor.business.databinding.ViewGiftsSuspendBinding
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.tools.appString
import com.quadetor.business.utils.pointsToDays

class GiftsSuspendView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding: ViewGiftsSuspendBinding
    private var taskReward: TaskRewardBean? = null
    /**
     * One AnimatorSet per bubble; an entry is dropped when its bubble detaches, and completionTask
     * clears them all.
     */
    private val bubbleAnimators = mutableMapOf<View, AnimatorSet>()
    /**
     * While true, ending cycles are not restarted; addBubbleData sets it back to false for an
     * unfinished reward.
     */
    private var completed = false

    init {
        binding = ViewGiftsSuspendBinding.inflate(LayoutInflater.from(context), this)
        // Set in init, so the listener exists however the view is created; taps go to
        // GiftsClickListener with the context and code 3.
        binding.llTransfer.setOnClickListener(GiftsClickListener(context, 3))

    }

    fun addBubbleData(data: MutableList<TaskRewardBean>?) {

        // Only the first reward is used; a null or empty list and a completed reward all end in
        // completionTask.
        taskReward = data?.firstOrNull()
        if (taskReward?.isTaskCompleted() == true) {
            completionTask()
        } else if (taskReward != null) {
            completed = false
            with(binding.videoGifts1){
                alpha = 1f
                // A loop starts only when the bubble has none or its set has stopped, while alpha
                // and data are refreshed either way.
                if (!bubbleAnimators.containsKey(this)||bubbleAnimators[this]?.isRunning == false){
                    bubbleAnimation(this)
                }
                setBubbleData(this@GiftsSuspendView.taskReward)
                isClickToast(true)
            }
            with(binding.videoGifts2){
                alpha = 1f
                if (!bubbleAnimators.containsKey(this)||bubbleAnimators[this]?.isRunning == false){
                    // The extra 0, 100, 350 and 600 ms stagger the four bubbles so they do not bob
                    // in step.
                    bubbleAnimation(this,100)
                }
                setBubbleData(this@GiftsSuspendView.taskReward)
                isClickToast(true)
            }
            with(binding.videoGifts3){
                alpha = 1f
                if (!bubbleAnimators.containsKey(this)||bubbleAnimators[this]?.isRunning == false){
                    bubbleAnimation(this,350)
                }
                setBubbleData(this@GiftsSuspendView.taskReward)
                isClickToast(true)
            }
            with(binding.videoGifts4){
                alpha = 1f
                if (!bubbleAnimators.containsKey(this)||bubbleAnimators[this]?.isRunning == false){
                    bubbleAnimation(this,600)
                }
                setBubbleData(this@GiftsSuspendView.taskReward)
                isClickToast(true)
            }
        } else {
            completionTask()
        }
    }


    @SuppressLint("Recycle")
    fun bubbleAnimation(view: View,keepDown:Long=0) {
        if (bubbleAnimators.containsKey(view) && bubbleAnimators[view]?.isRunning == true) return
        val translateUp = ObjectAnimator.ofFloat(view, "translationY", 0f, -20f).apply {
            duration = 1000+keepDown
            interpolator = AccelerateDecelerateInterpolator()
        }

        val translateDown = ObjectAnimator.ofFloat(view, "translationY", -20f, 0f).apply {
            duration = 1000+keepDown
            interpolator = AccelerateDecelerateInterpolator()
        }

        // Inside this initializer keepDown still names the parameter, so the hold phase lasts as
        // long as the other two.
        val keepDown = ObjectAnimator.ofFloat(view, "translationY", 0f, 0f).apply {
            duration = 1000+keepDown
            interpolator = AccelerateDecelerateInterpolator()
        }

        val animatorSet = AnimatorSet().apply {
            playSequentially(translateUp, translateDown,keepDown)
        }
        bubbleAnimators[view] = animatorSet
        // If the bubble leaves the window its set is cancelled and its map entry dropped, so a
        // later addBubbleData can start a fresh loop.
        val detachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                view.removeOnAttachStateChangeListener(this)
                animatorSet.cancel()
                bubbleAnimators.remove(view)
            }

        }
        view.addOnAttachStateChangeListener(detachListener)

        animatorSet.start()
        // Android calls onAnimationEnd after a cancel too, so this runs on both paths; completed
        // decides whether a new cycle is posted.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // This detach listener serves one cycle only; the next bubbleAnimation call
                // registers its own.
                view.removeOnAttachStateChangeListener(detachListener)
                if (view.isAttachedToWindow) {
                    if (!completed) {
                        view.postDelayed({
                            bubbleAnimation(view)
                        }, 1000)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                // A cancel can stop mid-rise, so the bubble is put back at rest.
                view.translationY =0f
            }
        })
    }
    fun completionTask(){
        // Set before the cancels below so the onAnimationEnd calls they trigger post no further
        // cycle.
        completed = true
        // Clears DailyCheckInManager.todayVideoGifts, so getTaskName stops returning
        // watch_video_daily until a video reward is stored again.
        DailyCheckInManager.addData(null, false, true)
        binding.videoGifts1.let{
            resetBubble(it)
            it.stopBubble()
            it.isClickToast(false)
        }
        binding.videoGifts2.let{
            resetBubble(it)
            it.stopBubble()
            it.isClickToast(false)
        }
        binding.videoGifts3.let{
            resetBubble(it)
            it.stopBubble()
            it.isClickToast(false)
        }
        binding.videoGifts4.let{
            resetBubble(it)
            it.stopBubble()
            it.isClickToast(false)
        }
        bubbleAnimators.values.forEach { it.cancel() }
        bubbleAnimators.clear()
    }
    private fun resetBubble(view: BubbleView){
        view.animation?.cancel()
        bubbleAnimators[view]?.cancel()
        view.translationY = 0f
        // Half opacity marks a finished bubble. addBubbleData restores it for an unfinished reward.
        view.alpha = 0.5f
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window counts as completion: loops stop and the stored video reward is
        // cleared until addBubbleData brings in an unfinished reward.
        completionTask()
    }

    fun updateUserInfo(userInfo: UserAllInfo?) {
        if (userInfo == null) return
        // Points are shown as an Int, and the 0.11 text in the transfer string is replaced by what
        // pointsToDays returns for that Int.
        userInfo.points.toInt().let {
            binding.tvPoints.text =  it.toString()
            binding.tvNDayVip.text = appString(R.string.transfer_dayvip).replace("0.11", "${pointsToDays(it)}")
        }

    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
