/*
 * Shows reading-time reward tiers in a four-column grid. Each cell is styled by comparing today's
 * reading minutes with the tier's target minutes and by whether its reward was already collected.
 * The minutes are read from ReadManager once, when the adapter is constructed, so every bind uses
 * that snapshot. Each ViewHolder looks up its views lazily on first access, and onBindView picks
 * one of three visual states per item.
 */
package com.quadetor.business.component.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.quadetor.base.app.AppAdapter
import com.quadetor.business.R
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.widget.gifts.ReadManager
import java.util.Locale

class ReadTimeRewardsAdapter(context: Context) : AppAdapter<TaskRewardBean>(context) {

    private val todayReadMin = ReadManager.get().todayReadMin

    /**
     * Indexed by state in onBindView: 0 for goingGetReward items, 1 for reached but unclaimed, 2
     * for claimed.
     */
    private val backgroundResIds = intArrayOf(
        R.drawable.shape_bg_eef5f8_10,
        R.drawable.shape_bg_d4f2ff_10,
        R.drawable.shape_bg_dde1e3_10
    )

    private val iconResIds = intArrayOf(
        R.drawable.ic_me_timint_read,
        R.drawable.ic_gifts_points_miss_read
    )

    /**
     * Index 0 colours the text of claimed items; index 1 colours the text in the other two states.
     */
    private val colorResIds = arrayOf(
        com.quadetor.base.R.color.color_9D9D9D,
        com.quadetor.base.R.color.color_5A8FAD
    )

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 4,RecyclerView.VERTICAL,false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.layout_read_time_rewards_item) {

        private val container: Lazy<ConstraintLayout?> = lazy { findViewById(R.id.gifts_card_shadow_item) }
        private val lottieView: Lazy<LottieAnimationView?> = lazy { findViewById(R.id.status_lottie_item) }
        private val iconView: Lazy<AppCompatImageView?> = lazy { findViewById(R.id.gifts_status_iv_item) }
        private val rewardText: Lazy<TextView?> = lazy { findViewById(R.id.gifts_coupon_tv_item) }
        private val labelText: Lazy<TextView?> = lazy { findViewById(R.id.gifts_hour_tv_item) }
        private val targetText: Lazy<TextView?> = lazy { findViewById(R.id.gifts_coupon_number_tv_item) }
        /**
         * This resolves the same id as container, so when a when-branch below matches, its
         * background replaces the one set from the target comparison.
         */
        private val statusView: Lazy<View?> = lazy { findViewById(R.id.gifts_card_shadow_item) }

        override fun onBindView(position: Int) {
            // getItem may give null; then both texts format the string "null" and target falls
            // back to 0.
            val data = getItem(position)
            val minStr = appString(R.string.gifts_reading_mins)

            rewardText.value?.text =
                String.format(Locale.ENGLISH, "%s", data?.rewardsNumber)

            // The localized minutes suffix follows the target directly; a target of 30 shows "30"
            // with the suffix appended.
            targetText.value?.text =
                String.format(Locale.ENGLISH, "%s$minStr", data?.target)

            // Example: if todayReadMin is 25, a target of 30 takes the unreached background and a
            // target of 20 takes the reached one.
            val target = data?.target?.toInt() ?: 0

            if (todayReadMin >= target) {
                statusView.value?.setBackgroundResource(R.drawable.shape_bg_ffffff_0)
            } else {
                statusView.value?.setBackgroundResource(R.drawable.shape_bg_2ea8ed_0)
            }


            when {
                // Branches are checked in order: reached but unclaimed shows the animation;
                // claimed shows the second icon with grey text; otherwise only items whose
                // goingGetReward() is true are restyled. An item that matches none keeps whatever
                // icon and colours its recycled holder had before.
                data?.isHasGetReward() == false && todayReadMin >= target -> {
                    lottieView.value?.visible()
                    iconView.value?.gone()
                    iconView.value?.setImageResource(iconResIds[0])

                    container.value?.setBackgroundResource(backgroundResIds[1])
                    rewardText.value?.setTextColor(appColor(colorResIds[1]))
                    labelText.value?.setTextColor(appColor(colorResIds[1]))
                }

                data?.isHasGetReward() == true -> {
                    lottieView.value?.gone()
                    iconView.value?.visible()
                    iconView.value?.setImageResource(iconResIds[1])

                    container.value?.setBackgroundResource(backgroundResIds[2])
                    rewardText.value?.setTextColor(appColor(colorResIds[0]))
                    labelText.value?.setTextColor(appColor(colorResIds[0]))
                }

                data?.goingGetReward() == true -> {
                    lottieView.value?.gone()
                    iconView.value?.visible()
                    iconView.value?.setImageResource(iconResIds[0])

                    container.value?.setBackgroundResource(backgroundResIds[0])
                    rewardText.value?.setTextColor(appColor(colorResIds[1]))
                    labelText.value?.setTextColor(appColor(colorResIds[1]))
                }
            }
        }
    }
}
