/*
 * Shows one reward bubble: setBubbleData keeps the reward and prints its amount after a plus sign,
 * stopBubble swaps the text for dashes, and canClaim answers from the stored reward.
 */
package com.quadetor.business.widget.gifts

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.databinding.ViewBubbleBinding
import com.quadetor.business.keepdata.gifts.TaskRewardBean

@SuppressLint("ViewConstructor")
class BubbleView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding: ViewBubbleBinding = ViewBubbleBinding.inflate(LayoutInflater.from(context), this)
    var taskReward: TaskRewardBean? = null
        private set
    private var clickToast = false

    /** The bubble's reward is ready to be claimed. */
    val canClaim: Boolean get() = taskReward?.canGetReward() == true

    public fun isClickToast(hasToast:Boolean){
        clickToast = hasToast
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only when the view is inflated from XML, so a bubble built in code
        // gets no click listener; taps go to GiftsClickListener with code 0.
        setOnClickListener(GiftsClickListener(this, 0))
    }

    fun setBubbleData(data: TaskRewardBean?) {
        taskReward = data
        binding.bubblePoints.text = "+" + data?.rewardsNumber
    }

    fun stopBubble(){
        // taskReward is left as it is, so canClaim still answers for the last reward set.
        binding.bubblePoints.text = "--"
    }
}
