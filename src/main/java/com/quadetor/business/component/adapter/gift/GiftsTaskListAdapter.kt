/*
 * Drives a list of gift task rows. Each bound row first updates its TaskRewardBean from stored
 * completion flags in GiftsTaskUserUtils, then picks the button label, color, background and an
 * optional scale animation. It also sets the icon, title and background from the task's target or
 * taskType. The refresh methods, called from outside, change finishedCount or the reward status of
 * one bean and then call notifyItemChanged so the row is bound again. Binding records the
 * positions of the rate-us and app-luck rows, so updateFiveStarTask and updateAppLuckTask act only
 * after those rows have been bound at least once. Row clicks go through intentGifts, which hands
 * its ad rewards and task type to the listener.
 */
package com.quadetor.business.component.adapter.gift

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.app.AppAdapter
import com.quadetor.business.R
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.createScaleAnimator
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.tools.gifts.emailTask
import com.quadetor.business.track.app.uploadTaskCompleted
import com.quadetor.business.widget.gifts.DailyCheckInManager

/**
 * Uses a single ViewHolder type. The lookup arrays below are read by fixed index, so their entries
 * must keep the order the bind code expects.
 */
class GiftsTaskListAdapter(context: Context): AppAdapter<TaskRewardBean>(context) {

    companion object {
        /**
         * Row position that refreshWatchVideo and refreshWatchVideoOnResume treat as the
         * watch-video task, and the default position for refreshPositionState.
         */
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Receives the jump request from row clicks; when null, a click still runs intentGifts but its
     * callback reports to no one.
     */
    var listener: IGiftsTaskListener? = null

    /**
     * Set during bind to the position of the rate-us row and -1 until such a row is bound, which
     * makes updateFiveStarTask return early.
     */
    private var fiveStarPosition: Int = -1

    /**
     * Same role as fiveStarPosition, for the app-luck row, but public so callers can read or reset
     * it.
     */
    var appLuckPosition: Int = -1

    /**
     * Set during bind to the position of the join-community row.
     */
    private var joinOurPosition: Int = -1

    /**
     * Read by index in onBindView: 0 watch video, 1 top up, 2 login, 3 join community, 5 email, 6
     * rate us, 7 app luck, 8 oblatec audio daily.
     */
    private val iconResources: IntArray = intArrayOf(
        R.drawable.ic_gift_lock_ad,
        R.drawable.ic_gift_wallet,
        R.drawable.ic_gift_social,
        R.drawable.ic_gift_facebook,
        R.drawable.ic_gift_whats_app,
        R.drawable.ic_gift_email,
        R.drawable.ic_gift_rate_us,
        R.drawable.ic_gift_app_luck,
        R.drawable.ic_gift_oblatec_audio_icon_ad
    )

    /**
     * Paired with iconResources by index, so the two arrays must change together.
     */
    private val backgroundResources: IntArray = intArrayOf(
        R.drawable.shape_bg_ffeaea_ovel,
        R.drawable.shape_bg_fff8d1_ovel,
        R.drawable.shape_bg_e1fde4_ovel,
        R.drawable.shape_bg_ecf9ff_ovel,
        R.drawable.shape_bg_e1fde4_ovel,
        R.drawable.shape_bg_fff8d1_ovel,
        R.drawable.shape_bg_ffedde_ovel,
        R.drawable.shape_bg_ecf9ff_ovel,
        R.drawable.shape_bg_fff8d1_ovel
    )

    /**
     * Index 0 is go, 1 is claim and 2 is claimed; buttonBackgroundResources uses the same indices
     * for the button shape.
     */
    private val textResources: Array<Int> = arrayOf(R.string.gifts_go, R.string.gifts_claim, R.string.gifts_claimed)

    private val buttonBackgroundResources: IntArray = intArrayOf(R.drawable.shape_bg_ff86a3_ff809e_f94098_13, R.drawable.shape_bg_4fd1fb_40a0f9_13, R.drawable.shape_bg_e6ebe9_13)

    /**
     * Index 0 colors the go and claim text, index 1 the claimed text.
     */
    private val colorResources: Array<Int> = arrayOf(com.quadetor.base.R.color.color_FFFFFF, com.quadetor.base.R.color.black25)

    fun setOnDailyTaskListener(listener: IGiftsTaskListener) {
        this.listener = listener
    }

    /**
     * Does nothing unless isCountScene is true and the list is non-empty. Example: taskCount 3 and
     * finishedCount 2 becomes 3, the row is marked as rewarded and, for the oblatec audio daily
     * task, completion is uploaded.
     */
    fun refreshPositionState(isCountScene: Boolean = false, position: Int = DEFAULT_INDEX) {
        // Any exception thrown inside is printed and swallowed, so callers get no failure signal.
        try {
            if (data.isNotEmpty() && isCountScene) {
                val itemData = getItem(position)
                itemData.finishedCount++
                if (itemData.finishedCount > itemData.taskCount) {
                    // Clamping keeps extra calls after completion at taskCount.
                    itemData.finishedCount = itemData.taskCount
                }
                if (itemData.finishedCount == itemData.taskCount) {
                    itemData.setHasGetReward()
                    // Only the oblatec audio daily task type sends the completion upload from this
                    // path.
                    if ((itemData.taskType ?: "").isOblatecAudioDaily()) uploadTaskCompleted(itemData,false)
                }
                notifyItemChanged(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counts one more watched video on row 0, assuming the watch-video task is the first row.
     * Example: 4/5 becomes 5/5, addData(null, isVideoGift = true) is called and the row is marked
     * rewarded. A further call reaches 6 > 5, clamps to 5, calls addData with the bean, then, with
     * the count equal again, calls addData with null and marks the row rewarded again.
     */
    fun refreshWatchVideo() {
        if (data.size == 0) return
        val itemData = getItem(DEFAULT_INDEX)
        if (itemData != null) {
            itemData.finishedCount++
            if (itemData.finishedCount > itemData.taskCount) {
                itemData.finishedCount = itemData.taskCount
                DailyCheckInManager.addData(itemData, isVideoGift = true)
            }
            if (itemData.finishedCount == itemData.taskCount) {
                DailyCheckInManager.addData(null, isVideoGift = true)
                itemData.setHasGetReward()
            }
            notifyItemChanged(DEFAULT_INDEX)
        }
    }

    /**
     * Takes back one counted video on row 0, never going below zero. Example: 1/5 becomes 0/5 and
     * finishStatus returns to the not-finished code. 3/5 becomes 2/5 with finishStatus untouched,
     * so a row already marked rewarded stays rewarded.
     */
    fun refreshWatchVideoOnResume() {
        if (data.size == 0) return
        val itemData = getItem(DEFAULT_INDEX)
        if (itemData != null) {
            itemData.finishedCount--
            if (itemData.finishedCount < 0) {
                itemData.finishedCount = 0
            }
            if (itemData.finishedCount == 0) {
                // back to the not-finished status
                itemData.finishStatus = "02"
            }
            notifyItemChanged(DEFAULT_INDEX)
        }
    }

    /**
     * Moves a row from in progress to claimable; a row in any other state is left alone and not
     * redrawn.
     */
    fun updateTaskFinish(position: Int) {
        val itemData = getItem(position)
        if (itemData.goingGetReward()) {
            itemData.setCanGetReward()
            notifyItemChanged(position)
        }
    }

    /**
     * Both guards are needed because the stored position comes from an earlier bind, and the list
     * may have shrunk since then.
     */
    fun updateFiveStarTask() {
        if (fiveStarPosition == -1) return
        if (data.size <= fiveStarPosition) return
        val itemData = getItem(fiveStarPosition)
        // The target is checked again because the row at the stored position may have changed
        // after the data was replaced.
        if (itemData.target.isRateUs() && itemData.goingGetReward()) {
            itemData.setHasGetReward()
            notifyItemChanged(fiveStarPosition)
        }
    }

    /**
     * Same flow as updateFiveStarTask, applied to the app-luck row.
     */
    fun updateAppLuckTask() {
        if (appLuckPosition == -1) return
        if (data.size <= appLuckPosition) return
        val itemData = getItem(appLuckPosition)
        if (itemData.target.isAppLuckGift() && itemData.goingGetReward()) {
            itemData.setHasGetReward()
            notifyItemChanged(appLuckPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    /**
     * Stops the claim pulse so a recycled view does not keep scaling while it shows another row.
     */
    override fun onViewRecycled(holder: AppViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolder) {
            holder.cancelAnimator()
        }
    }

    /**
     * Binds one task row from layout_read_rewards_item and handles clicks on the whole row.
     */
    inner class ViewHolder: AppAdapter<TaskRewardBean>.AppViewHolder(R.layout.layout_read_rewards_item), View.OnClickListener {

        private var animator: AnimatorSet? = null

        /**
         * Each view is looked up once per holder on first use and is accessed with ?. throughout.
         */
        private val iconView by lazy { findViewById<ImageView>(R.id.iv_read_rewards_icon_item_image) }

        private val backgroundView by lazy { findViewById<ImageView>(R.id.iv_read_rewards_icon_item_background) }

        private val titleView by lazy { findViewById<TextView>(R.id.tv_read_rewards_item_title) }

        private val pointsView by lazy { findViewById<TextView>(R.id.tv_read_rewards_points_item_title) }

        private val actionView by lazy { findViewById<TextView>(R.id.tv_read_rewards_item_go) }

        private val dividerView by lazy { findViewById<View>(R.id.view_read_rewards_item_divider) }

        /**
         * Called on recycle and at the start of each bind, so an animator from an earlier row
         * never carries over.
         */
        fun cancelAnimator() {
            animator?.cancel()
            animator = null
        }

        @SuppressLint("SetTextI18n")
        override fun onBindView(position: Int) {
            val itemData = getItem(position)

            val checkLoginTask = itemData.target.isLogin()
            if (checkLoginTask) {
                // A login recorded in storage makes the row claimable, and the completion upload
                // is sent once, guarded by a stored upload flag.
                if (!itemData.isHasGetReward() && GiftsTaskUserUtils.hasFinishLoginTaskCache()) {
                    itemData.setCanGetReward()
                    if (!GiftsTaskUserUtils.getLoginUploadStatus()) {
                        uploadTaskCompleted(itemData)
                        GiftsTaskUserUtils.setLoginUploadComplete()
                    }
                }
            } else if (itemData.target.isEveryDayTopUp()) {
                // The day check runs only here, for a top-up row not yet rewarded. On a new day it
                // clears both top-up flags and returns false.
                if (!itemData.isHasGetReward() && GiftsTaskUserUtils.hasFinishTopUpTaskCache()) {
                    itemData.setCanGetReward()
                    if (!GiftsTaskUserUtils.getTopUpTaskUpload()) {
                        uploadTaskCompleted(itemData)
                        GiftsTaskUserUtils.setTopUpTaskUpload(true)
                    }
                }
            } else if (itemData.target.isJoinFB()) {
                if (!itemData.isHasGetReward() && GiftsTaskUserUtils.hasFinishJoinCommunityTaskCache()) {
                    itemData.setCanGetReward()
                    if (!GiftsTaskUserUtils.getJoinCommunityTaskUpload()) {
                        uploadTaskCompleted(itemData)
                        GiftsTaskUserUtils.setJoinCommunityTaskUpload()
                    }
                }
            } else if (itemData.target.isEmail()) {
                // Email rows become claimable from emailTask alone, with no upload step.
                if (!itemData.isHasGetReward() && emailTask) {
                    itemData.setCanGetReward()
                }
            }
            else if (itemData.target.isAudioadGift()) {

            }

            // Clears any animation from an earlier bind of this holder before a new one may start
            // below.
            cancelAnimator()
            itemView.setOnClickListener(this)
            // States are checked in order: a rewarded row shows claimed in grey, a claimable row
            // shows claim with a pulse, and an in-progress row shows claim or go. A row in none of
            // these states keeps the button styling the holder last had.
            if (itemData.isHasGetReward()) {
                actionView?.let {
                    it.text = appString(textResources[2])
                    it.setTextColor(appColor(colorResources[1]))
                    it.setBackgroundResource(buttonBackgroundResources[2])
                    it.clearAnimation()
                }
            } else {
                if (itemData.canGetReward()) {
                    actionView?.let {
                        it.text = appString(textResources[1])
                        it.setTextColor(appColor(colorResources[0]))
                        it.setBackgroundResource(buttonBackgroundResources[1])
                        // The set is stored in animator so that cancelAnimator can stop it later.
                        animator = it.createScaleAnimator()
                        animator?.start()
                    }
                } else if (itemData.goingGetReward()) {
                    // Watch-video and oblatec audio rows, and the app-luck row once it has been
                    // entered today, show "claim" while still in progress; other in-progress rows
                    // show "go".
                    if ((itemData.taskType ?: "").isWatchVideo() || (itemData.target.isAppLuckGift() && GiftsTaskUserUtils.hasFinishEnterAppLuckScheme()) || (itemData.taskType ?: "").isOblatecAudioDaily()) {
                        actionView?.let {
                            it.text = appString(textResources[1])
                            it.setTextColor(appColor(colorResources[0]))
                            it.setBackgroundResource(buttonBackgroundResources[1])
                            animator = it.createScaleAnimator()
                            animator?.start()
                        }
                    } else {
                        actionView?.let {
                            it.text = appString(textResources[0])
                            it.setTextColor(appColor(colorResources[0]))
                            it.setBackgroundResource(buttonBackgroundResources[0])
                        }
                    }
                }
            }

            // The first matching kind wins. Watch video is tested by taskType before any target
            // check, so such a row uses index 0 whatever its target.
            if ((itemData.taskType ?: "").isWatchVideo()) {
                iconView?.setImageResource(iconResources[0])
                // Appends finished count and task count, e.g. "(2/5)".
                titleView?.text = "${appString(R.string.gifts_task_video_gift)}(${itemData.finishedCount}/${itemData.taskCount})"
                backgroundView?.setImageResource(backgroundResources[0])
            } else if (itemData.target.isLogin()) {
                iconView?.setImageResource(iconResources[2])
                titleView?.text = appString(R.string.gifts_task_log_in_gift)
                backgroundView?.setImageResource(backgroundResources[2])
            } else if (itemData.target.isEveryDayTopUp()) {
                iconView?.setImageResource(iconResources[1])
                titleView?.text = appString(R.string.gifts_task_top_up_gift)
                backgroundView?.setImageResource(backgroundResources[1])
            } else if (itemData.target.isJoinFB()) {
                iconView?.setImageResource(iconResources[3])
                titleView?.text = appString(R.string.gifts_task_meet_friends_on_fb)
                backgroundView?.setImageResource(backgroundResources[3])

                joinOurPosition = position
            } else if (itemData.target.isEmail()) {
                iconView?.setImageResource(iconResources[5])
                titleView?.text = appString(R.string.gifts_task_leave_your_email)
                backgroundView?.setImageResource(backgroundResources[5])
            } else if (itemData.target.isRateUs()) {
                iconView?.setImageResource(iconResources[6])
                titleView?.text = appString(R.string.gifts_task_rate_us_5_star)
                backgroundView?.setImageResource(backgroundResources[6])

                // Recorded so that updateFiveStarTask can find this row later without scanning the
                // list.
                fiveStarPosition = position
            } else if (itemData.target.isAppLuckGift()) {
                iconView?.setImageResource(iconResources[7])
                titleView?.text = appString(R.string.rewards_and_gifts_appluck)
                backgroundView?.setImageResource(backgroundResources[7])

                // Recorded for updateAppLuckTask, and readable from outside through the public
                // field.
                appLuckPosition = position
            } else if ((itemData.taskType ?: "").isOblatecAudioDaily()) {
                iconView?.setImageResource(iconResources[8])
                // Adds the same finished/total suffix as the watch-video title.
                titleView?.text = "${appString(R.string.gifts_task_oblatec_audio_daily_gift)}(${itemData.finishedCount}/${itemData.taskCount})"
                backgroundView?.setImageResource(backgroundResources[8])
            }

            // The points text is built inline, not from a string resource.
            pointsView?.text = "${itemData.rewardsNumber} Points"

            // Hides the divider under the last row only. Example: with 5 items, position 4 hides
            // it and positions 0 to 3 show it.
            val count = itemCount - 1
            if (position == count) {
                dividerView?.gone()
            } else {
                dividerView?.visible()
            }
        }

        @SingleClick
        override fun onClick(view: View) {
            // positionOffset plus layoutPosition gives the index passed to getItem, and the same
            // sum is passed to the listener as the row position.
            val itemData = getItem(positionOffset + layoutPosition)
            // intentGifts calls back with an action whose adRewards and taskType are forwarded to
            // listener.onJumpTaskAd.
            intentGifts(itemData) { action ->
                listener?.onJumpTaskAd(itemData, positionOffset + layoutPosition, action.adRewards, action.taskType)
            }
        }
    }
}
