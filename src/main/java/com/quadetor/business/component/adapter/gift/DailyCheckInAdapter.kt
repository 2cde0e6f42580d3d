/*
 * Shows daily check-in cells, one per TaskRewardBean, each with an icon, background, points text
 * and day label taken from fixed resource arrays according to the bean's state. Binding first
 * resets the cell and then applies independent state checks in a fixed order, so the last matching
 * check decides each property. A makeup button sends clicks through MultiTypeClickListener with
 * type 1, this adapter and the bean.
 */
package com.quadetor.business.component.adapter.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.business.R
import com.quadetor.business.component.adapter.MultiTypeClickListener
import com.quadetor.business.databinding.LayoutItemCheckInStateBinding
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.visible
import com.quadetor.business.widget.gifts.GiftsDailyCheckInView

class DailyCheckInAdapter(
    val listener : GiftsDailyCheckInView.IGiftsDailyCheckInListener?
    ) : BaseRvAdapter<TaskRewardBean, BaseRvViewHolder>() {

    companion object {
        /**
         * Index 0 of the arrays below gives the not-started look and the only day label string.
         */
        private const val initialIndex = 0
    }


    private val textResIds = arrayOf(
        R.string.gifts_sign_in_day
    )

    /**
     * bindData reads these by position: 0 for not-started and rewarded cells, 1 for a missed day,
     * and 2 for makeup cells and today's cell.
     */
    private val backgroundResIds = intArrayOf(
        R.drawable.shape_bg_eef5f8_10,
        R.drawable.shape_bg_efefef_10, // 错过签到日
        R.drawable.shape_bg_eef5f8_10_line // 补签
    )

    /**
     * Only index 3 is read in bindData, as the points colour for a missed day.
     */
    private val colorResIds = intArrayOf(
        R.color.color_5A8FAD,
        R.color.color_EFEFEF,
        R.color.color_2EA8ED,
        R.color.color_242424_40,
    )

    /**
     * Index 3 replaces whatever icon the state checks chose for the cell at position 6.
     */
    private val iconResIds = intArrayOf(
        R.drawable.ic_me_points,  // 未开始
        R.drawable.ic_gifts_points_miss,  // 错过签到
        R.drawable.ic_gifts_done,   // 领取奖励
        R.drawable.ic_gifts_lottie
    )


    /**
     * Both comparisons return false for every pair, so no old and new item are ever reported as
     * the same item or as having the same content.
     */
    override fun areAdapterContentsTheSame(oldItem: TaskRewardBean, newItem: TaskRewardBean) = false
    override fun areAdapterItemsTheSame(
        oldItem: TaskRewardBean,
        newItem: TaskRewardBean
    ) = false

    /**
     * Every viewType gets a CheckInViewHolder, and onBindViewHolder binds only holders of that
     * type.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) =  CheckInViewHolder(
        LayoutItemCheckInStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(
        holder: BaseRvViewHolder,
        position: Int,
        data: TaskRewardBean
    ) { if (holder is CheckInViewHolder) holder.bindData(data, position) }

    override fun onBindViewHolderPayload(
        holder: BaseRvViewHolder,
        position: Int,
        payload: Any,
        data: TaskRewardBean
    ) { if (payload.toString() == "REFRESH_STATE"){}
    }


   inner class CheckInViewHolder(binding: LayoutItemCheckInStateBinding) : BaseRvBindingViewHolder<LayoutItemCheckInStateBinding>(binding) {
       /**
        * This is captured once from the freshly inflated layout so that bindData can restore the
        * original points colour after a missed-day bind has recoloured it.
        */
       private val defaultPointsColors = binding.checkInPoints.textColors
       fun bindData(data : TaskRewardBean, position: Int = 0) {
           val binding = binding as LayoutItemCheckInStateBinding
           // Everything the state checks may change is reset first because holders are recycled
           // between days. Without the reset, a cell could keep an earlier makeup button, its
           // click listener, the 0.7 alpha or grey points.
           binding.checkInRegain.visibility = View.GONE
           binding.checkInRegain.setOnClickListener(null)
           binding.clItemCheckIn.alpha = 1f
           binding.checkInPoints.setTextColor(defaultPointsColors)
           // These are separate ifs, not else-ifs, so a bean that matches several gets the last
           // writer's value. For example, today's cell with the reward taken ends with
           // backgroundResIds[2], iconResIds[2] and alpha 0.7, even though the rewarded check just
           // set background 0.
           if (data.isHasNotStart()) {  // 尚未开始操作
               binding.checkIconState.setImageResource(iconResIds[initialIndex])
               binding.clItemCheckIn.setBackgroundResource(backgroundResIds[initialIndex])
           }
           if (data.expiredGetReward()){  // 此时已经错过奖励
                binding.checkInPoints.setTextColor(ContextCompat.getColor(binding.root.context, colorResIds[3]))
                binding.checkIconState.setImageResource(iconResIds[1])
                binding.clItemCheckIn.setBackgroundResource(backgroundResIds[1])
           }
           // A missed day that can also be made up keeps iconResIds[1] and the grey points from
           // the check above, but its background is replaced by backgroundResIds[2].
           if (data.makeupCheckIn) {   // 可补签
               binding.checkInRegain.visible()
               binding.checkInRegain.setOnClickListener(
                   MultiTypeClickListener(1, this@DailyCheckInAdapter, data)
               )
               binding.clItemCheckIn.setBackgroundResource(backgroundResIds[2])
           }
           if (data.isHasGetReward()) {  // 已领取奖励
               binding.checkIconState.setImageResource(iconResIds[2])
               binding.clItemCheckIn.setBackgroundResource(backgroundResIds[initialIndex])
           }

           if (data.checkInDay) {  //  当天
               if (data.isHasGetReward()) {
                   binding.clItemCheckIn.setBackgroundResource(backgroundResIds[2])
                   binding.checkIconState.setImageResource(iconResIds[2])
                   binding.clItemCheckIn.alpha = 0.7f
               } else {
                   binding.clItemCheckIn.setBackgroundResource(backgroundResIds[2])
                   binding.checkIconState.setImageResource(iconResIds[0])
                   binding.clItemCheckIn.alpha = 1f
               }
           }
           // Position 6 is the seventh cell with zero-based indexing. The check runs after every
           // state check, so it overrides any icon, including the rewarded one.
           if (position == 6){
               // 第七天使用单独的图标
               binding.checkIconState.setImageResource(iconResIds[3])
           }
           // For rewardsNumber 50 the points read "+50", and the day label is the
           // gifts_sign_in_day string, a space, then target.
           binding.checkInPoints.text = "+" + data.rewardsNumber
           binding.day.text = appString(textResIds[initialIndex]) +" "+ data.target
        }
    }
}
