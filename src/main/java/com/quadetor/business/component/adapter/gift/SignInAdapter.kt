/*
 * Shows the daily sign-in rewards as a horizontal list, one card per TaskRewardBean, and turns
 * each item's state into the card's text, colours, icon, background and click handler. Binding
 * records which row is today's check-in in todayPosition. The refresh methods later use that index
 * to change only that item's reward state and re-bind a single row. A second list of doubled
 * rewards is set from outside and read by position; it decides whether today's claimed card shows
 * as done or still offers the doubling action. Taps go through SignInClickListener to
 * signInListener.
 */
package com.quadetor.business.component.adapter.gift

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.app.AppAdapter
import com.quadetor.business.R
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.rv.WrapContentLinearLayoutManager
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.px

/**
 * 签到奖励的页面显示
 * **/
class SignInAdapter constructor(context: Context) :
    AppAdapter<TaskRewardBean>(context) {

    /**
     * Used as index 0 into several arrays below and in SignInClickListener, picking the first
     * entry of each.
     */
    companion object {
        const val DEFAULT_INDEX = 0 // 默认的index
    }

    /**
     * 签到监听事件
     * **/
    internal var signInListener: IGiftsSignInListener? = null

    /**
     * Index of the row whose item has checkInDay set, written only in onBindView; it stays -1
     * until such a row has been bound, and then the refresh methods fall back to a full
     * notifyDataSetChanged.
     */
    private var todayPosition = -1

    /**
     * Read by the same position as data, so entry i is taken to describe the same day as adapter
     * item i; while null, the done check for claimed cards is skipped and today's claimed card
     * keeps offering doubling.
     */
    private var weeklyCheckInDoubledList: List<TaskRewardBean>? = null

    /**
     * Internal because SignInClickListener compares a card's visible reward text with these two
     * labels to decide whether a tap is ignored.
     */
    internal val typeNameResIds = arrayOf(
        R.string.gifts_sign_in_done, // 已签到
        R.string.gifts_sign_in_miss  // 错过了
    )

    /**
     * Index 0 is the day prefix of the base target line, 1 the label of a claimable card and 3 the
     * label of today's claimed card that offers doubling.
     */
    private val typeResIds = arrayOf(
        R.string.gifts_sign_in_day, // day
        R.string.gifts_sign_in_check_in, // check in
        R.string.gifts_sign_in_retro, // retro
        R.string.gifts_sign_in_gift_ad_video
    )
    private val typeIconResIds = intArrayOf(
        R.drawable.ic_me_points,  // 积分图标
        R.drawable.ic_gifts_points_miss, // 错过的图标
        R.drawable.ic_gifts_done, // 已签到的图标
    )
    private val typeBg = intArrayOf(
        R.drawable.shape_bg_eef5f8_10, // 有背景颜色
        R.drawable.shape_bg_eef5f8_10_line, // 有边框线条
        R.drawable.shape_bg_efefef_10 // 已过期
    )
    /**
     * Background for the target label whenever the card offers an action, either claiming or
     * doubling.
     */
    private val typeDoneTargetBgBg = intArrayOf(
        R.drawable.shape_bg_2ea8ed_7,
    )

    /**
     * Lays the cards out in one horizontal row.
     */
    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    fun setSignInListener(listener: IGiftsSignInListener) {
        this.signInListener = listener
    }

    /**
     * Stores the list only when it is non-null, so passing null keeps the previous list;
     * setWeeklyCheckInDoubled replaces it even with null.
     */
    fun setWeeklyCheckInDoubledData(watchVideo: List<TaskRewardBean>?) {
        watchVideo?.let {
            this.weeklyCheckInDoubledList = it as MutableList<TaskRewardBean>
        }
    }

    fun getWeeklyCheckInDoubled(): List<TaskRewardBean>? {
        return weeklyCheckInDoubledList
    }

    fun setWeeklyCheckInDoubled(list: List<TaskRewardBean>?) {
        this.weeklyCheckInDoubledList = list
    }

    /**
     * Marks today's item as claimed when finishSuccess is true, or as claimable again when it is
     * false, then re-binds only that row. With no data it does nothing; while todayPosition is
     * still -1 no row is known yet, so the whole list is redrawn instead.
     */
    fun refreshTodayCheckIn(finishSuccess: Boolean = true) {
        if (data.size <= 0) return
        if (-1 == todayPosition) {
            notifyDataSetChanged()
            return
        }
        if (finishSuccess) {
            getItem(todayPosition).setHasGetReward()
            notifyItemChanged(todayPosition)
        } else {
            getItem(todayPosition).setCanGetReward()
            notifyItemChanged(todayPosition)
        }
    }

    /**
     * Same flow as refreshTodayCheckIn, but on the doubled entry at todayPosition. The re-bind
     * applies the change; for example, a claimed item whose doubled entry is now claimed takes the
     * done look.
     */
    fun refreshTodayCheckInDouble(finishSuccess: Boolean = true) {
        // Parsed as (size ?: 0) <= 0, because the elvis operator binds tighter than comparison in
        // Kotlin; returns when the list is null or empty.
        if (weeklyCheckInDoubledList?.size ?: 0 <= 0)
            return
        if (-1 == todayPosition) {
            notifyDataSetChanged()
            return
        }
        if (finishSuccess) {
            weeklyCheckInDoubledList?.get(todayPosition)?.setHasGetReward()
            notifyItemChanged(todayPosition)
        } else {
            weeklyCheckInDoubledList?.get(todayPosition)?.setCanGetReward()
            notifyItemChanged(todayPosition)
        }
    }

    /**
     * Binds one card. View lookups are lazy, so each findViewById runs once per holder, on first
     * use.
     */
    inner class ViewHolder : AppViewHolder(
        viewBinding = R.layout.layout_sign_in_item
    ) {

        private val containerLayout: Lazy<LinearLayout?> = lazy { findViewById<LinearLayout>(R.id.ll_sign_in_container) }
        private val rewardText: Lazy<TextView?> = lazy { findViewById<TextView>(R.id.tv_sign_in_reward) }
        private val iconImage: Lazy<AppCompatImageView?> = lazy { findViewById<AppCompatImageView>(R.id.iv_sign_in_icon) }
        private val targetText: Lazy<TextView?> = lazy { findViewById<TextView>(R.id.tv_sign_in_target) }

        @SuppressLint("SetTextI18n")
        override fun onBindView(position: Int) {
            val item = getItem(position)
            // Because this is recorded during binding, todayPosition is only known once today's
            // row has been bound; if several items had checkInDay, the last one bound wins.
            if (item.checkInDay) {
                todayPosition = position
            }

            // Every card first gets the base look: "+ N" reward text, the points icon, and a
            // target line made of the day label followed by item.target. The state branches below
            // overwrite parts of it.
            getRewardText()?.apply {
                text = "+ ${item.rewardsNumber}" // 签到的奖励
                setTextColor(appColor(com.quadetor.base.R.color.color_5A8FAD))
            }
            iconImage.value?.setImageResource(typeIconResIds[DEFAULT_INDEX])

            getTargetText()?.apply {
                text = "${appString(typeResIds[DEFAULT_INDEX])} ${item.target}"
            }
            // Wide padding is the default; the missed and done states switch to the narrower one.
            applyPadding(true)
            // States are checked in the order expired, claimed, claimable, not started, so an
            // expired item shows as missed whatever its other flags say.
            if (item.expiredGetReward()) {  // 过期没有领取
                applyPadding(false)
                getRewardText()?.apply {
                    text = appString(typeNameResIds[1]).toString()
                    setTextColor(appColor(R.color.color_242424_40))
                }
                getContainerLayout()?.setBackgroundResource(typeBg[2])
                iconImage.value?.setImageResource(typeIconResIds[1])
                getTargetText()?.apply {
                    setTextColor(appColor(com.quadetor.base.R.color.color_ADADAD))
                    setBackgroundColor(Color.TRANSPARENT)
                }
            } else {
                if (item.isHasGetReward()) {  // 领取过奖励
                    // Both the item and the doubled entry at the same position are claimed, so the
                    // card shows the done look and returns before the doubling offer below.
                    if (null != getWeeklyCheckInDoubled() && getWeeklyCheckInDoubled()?.get(position)?.isHasGetReward() == true) {
                        applyPadding(false)
                        getRewardText()?.apply {
                            text = appString(typeNameResIds[0]).toString()
                            setTextColor(appColor(com.quadetor.base.R.color.color_2EA8ED))
                        }
                        getTargetText()?.apply {
                            setTextColor(appColor(com.quadetor.base.R.color.color_ADADAD))
                            setBackgroundColor(Color.TRANSPARENT)
                        }
                        getContainerLayout()?.setBackgroundResource(typeBg[DEFAULT_INDEX])
                        iconImage.value?.setImageResource(typeIconResIds[2])
                        return
                    }
                    // Today's claimed card without a claimed doubled entry shows the ad-video
                    // label and gets a type 0 handler, which asks for the doubled reward.
                    if (item.checkInDay) {
                        getTargetText()?.run {
                            text = appString(typeResIds[3])
                            setTextColor(Color.WHITE)
                            setBackgroundResource(typeDoneTargetBgBg[DEFAULT_INDEX])
                        }
                        getContainerLayout()?.setBackgroundResource(typeBg[1])
                        itemView.setOnClickListener(
                            SignInClickListener(
                                signInAdapter = this@SignInAdapter,
                                viewHolder = this@ViewHolder,
                                taskRewardBean = item,
                                position = position,
                                signInType = 0
                            )
                        )
                    } else { // 已签到
                        // Claimed earlier days show the done look, and no click handler is set in
                        // this branch.
                        applyPadding(false)
                        getRewardText()?.apply {
                            text = appString(typeNameResIds[0]).toString()
                            setTextColor(appColor(com.quadetor.base.R.color.color_2EA8ED))
                        }
                        getTargetText()?.apply {
                            setTextColor(appColor(com.quadetor.base.R.color.color_ADADAD))
                            setBackgroundColor(Color.TRANSPARENT)
                        }
                        getContainerLayout()?.setBackgroundResource(typeBg[DEFAULT_INDEX])
                        iconImage.value?.setImageResource(typeIconResIds[2])
                    }
                } else if (item.canGetReward()) {  // 可以领取奖励
                    // A claimable card shows the check-in label and gets a type 1 handler, which
                    // asks for the plain sign-in claim.
                    getTargetText()?.apply {
                        text = appString(typeResIds[1])
                        setTextColor(Color.WHITE)
                        setBackgroundResource(typeDoneTargetBgBg[DEFAULT_INDEX])
                    }
                    getContainerLayout()?.setBackgroundResource(typeBg[1])
                    itemView.setOnClickListener(
                        SignInClickListener(
                            signInAdapter = this@SignInAdapter,
                            viewHolder = this@ViewHolder,
                            taskRewardBean = item,
                            position = position,
                            signInType = 1
                        )
                    )
                } else if (item.isHasNotStart()) {
                    getContainerLayout()?.setBackgroundResource(typeBg[DEFAULT_INDEX])
                    getTargetText()?.apply {
                        setTextColor(appColor(com.quadetor.base.R.color.color_ADADAD))
                        setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        }

        /**
         * true sets 9 on both horizontal sides, false sets 6 at the start and 5 at the end;
         * vertical padding is 5 in both cases, and all values go through the px extension.
         */
        private fun applyPadding(isEndToday: Boolean) {
            getContainerLayout()?.apply {
                if (isEndToday) {
                    setPadding(
                        9.px.toInt(),
                        5.px.toInt(),
                        9.px.toInt(),
                        5.px.toInt()
                    )
                } else {
                    setPadding(
                        6.px.toInt(),
                        5.px.toInt(),
                        5.px.toInt(),
                        5.px.toInt()
                    )
                }
            }
        }


        fun getContainerLayout(): LinearLayout? {
            return containerLayout.value
        }

        /**
         * Read by SignInClickListener to check which label the card currently shows.
         */
        fun getRewardText(): TextView? {
            return rewardText.value
        }

        fun getTargetText(): TextView? {
            return targetText.value
        }
    }

    /**
     * viewType is ignored, so every row uses the same holder and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }
}
