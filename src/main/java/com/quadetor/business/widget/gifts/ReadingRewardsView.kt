/*
 * Shows reading-time reward tiers with a list, today's reading minutes, a claim or go-read button
 * and a progress bar. setReadRewardsData fills the adapter and sets the button text and style by
 * comparing today's minutes with each tier's target. It also reports reached tiers through
 * ReadDurationReporter and passes its computed state to ReadingRewardClickListener.
 */
package com.quadetor.business.widget.gifts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.R
import com.quadetor.business.component.adapter.ReadTimeRewardsAdapter
import com.quadetor.business.component.adapter.MultiTypeClickListener
import com.quadetor.business.component.adapter.gift.IGiftsReadTimeListener
import com.quadetor.business.databinding.LayoutReadingRewardsViewBinding
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.tools.appString
import kotlin.jvm.internal.Ref

class ReadingRewardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    val binding = LayoutReadingRewardsViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    private var adapter: ReadTimeRewardsAdapter? = null

    init {
        binding.llReadTitle.setOnClickListener(MultiTypeClickListener(5, context, this))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

    }

    @JvmOverloads
    fun setReadRewardsData(
        context: Context,
        isGiftsAct: Boolean = false,
        data: List<TaskRewardBean>?,
        listener: IGiftsReadTimeListener? = null
    ) {
        // With null data the view is left unchanged.
        if (data == null) return

        adapter = ReadTimeRewardsAdapter(context).apply {
            binding.readRewardsRv.adapter = this
            setData(data.toMutableList())
        }

        val todayReadMin = ReadManager.get().getTodayReadMin()
        // Stays true only when no tier is unclaimed, which includes an empty list; that state gets
        // the claimed text and the alternate background below.
        var isOpen = true
        // Passed to ReadingRewardClickListener as a holder object, so the listener sees whether a
        // claimable tier was found.
        val isClaimFirst = Ref.BooleanRef()  //默认无领取入口
        // The first tier that is reached but unclaimed sets the claim text and ends the loop;
        // otherwise any claimed tier sets the go-read text.
        for (data in data) {
            if (todayReadMin >= data.target.toInt() && !data.isHasGetReward()) {
                isClaimFirst.element = true
                isOpen = false
                binding.tvGoRead.setText(appString(R.string.gifts_claim))
                break
            } else {
                if (!data.isHasGetReward()) {
                    isOpen = false
                } else if (data.isHasGetReward()) {
                    binding.tvGoRead.setText(appString(R.string.gifts_go_read))
                }
            }
        }

        ReadDurationReporter.reportCompletedTasks(data, todayReadMin)

        // Resets the background on each call, so an earlier claimed style does not carry over
        // before isOpen is checked.
        binding.tvGoRead.setBackgroundResource(R.drawable.shape_bg_ff86a3_ff809e_f94098_13)

        // isOpen == true, 则更换ui
        if (isOpen) {
            binding.tvGoRead.text = appString(R.string.gifts_claimed)
            binding.tvGoRead.setBackgroundResource(R.drawable.shape_bg_ff86a3_ff809e_f94098_13_ap40)
        }

        binding.tvGoRead.setOnClickListener(
            ReadingRewardClickListener(this, isGiftsAct, isClaimFirst, data, todayReadMin, listener)
        )

        binding.tvReadingTime.text = ReadManager.get().getTodayReadMin().toString()

        val progress = try {
            if (data.isNotEmpty()) {
                var result = 0.0f
                val currentTime = ReadManager.get().getTodayReadMin().toFloat()
                // The bar is split into 7 units: the first tier fills one unit and each later gap
                // between tiers fills two. With targets 10, 30 and 60 and 20 minutes read, index 1
                // gives (0 + 1 + 10/20*2)/7 = 2/7, which is 28 percent. With 5 minutes read, index
                // 0 gives 5/70, which is 7 percent.
                val max = 7
                run loop@{
                    data.forEachIndexed { index, message ->
                        val target = message.target.toFloat()
                        if (currentTime <= target) {
                            result = if (index == 0) {
                                currentTime / (max * target)
                            } else {
                                val preTarget = data[index - 1].target.toFloat()
                                ((index - 1) * 2.0f + 1.0f + (currentTime - preTarget) / (target - preTarget) * 2) / max
                            }
                            // Returning to loop leaves the run block, so later tiers are not
                            // examined.
                            return@loop
                        } else if (index == data.lastIndex) {
                            // Minutes beyond the last target fill the bar completely.
                            result = 1.0f
                            return@forEachIndexed
                        }
                    }
                }
                result
            } else {
                0.0f
            }
        } catch (e: Throwable) {
            // Any throwable during the calculation leaves the bar empty.
            0.0f
        }

        binding.pbTime.max = 100
        binding.pbTime.progress = (progress * 100).toInt()
    }

}
