/*
 * Routes a tap on a gift task to its action by testing the task's type or target in one else-if
 * chain, so only the first matching branch runs. Tasks that goingGetReward() accepts start their
 * action directly: a login bus event, the top-up screen, the community join, the email dialog, the
 * rating dialog or the app-luck web page. Later branches, for tasks not yet rewarded, only report
 * a GiftsType to the caller through listener. No branch matching means nothing happens.
 */
package com.quadetor.business.component.adapter.gift

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.storage.MMKVs
import com.quadetor.business.R
import com.quadetor.business.component.dialog.task.IMailboxListener
import com.quadetor.business.component.dialog.task.MailboxDialog
import com.quadetor.business.component.dialog.task.onEmailSubmitTrack
import com.quadetor.business.component.ui.BtTopUpActivity
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.login.googleAdId
import com.quadetor.business.manager.UNClientSdkManager
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.tools.google.checkEvaluateDialog
import com.quadetor.business.tools.me.startJoin
import com.quadetor.business.track.app.uploadTaskCompleted

fun intentGifts(data: TaskRewardBean, listener: (IntentGiftsEntity) -> Unit) {
    // This is read once for the top-up and join branches, while the email and app-luck branches
    // fetch the top activity again themselves.
    val context: Activity? = ActivityUtils.getTopActivity()
    // Video and audio tasks match on taskType, with null treated as an empty string, and only
    // while finishedCount is below taskCount. For example, 2 of 3 still matches, while 3 of 3
    // falls through to the target checks.
    if (isWatchVideo(data.taskType ?: "") && (data.finishedCount < data.taskCount)) {
        // 还有观看视频任务需要完成
        listener.invoke(IntentGiftsEntity(GiftsType.WATCH_VIDEO_DAILY))
    } else if (isOblatecAudioDaily(data.taskType ?: "") && (data.finishedCount < data.taskCount)) {
        // 还有收听音频任务需要完成
        listener.invoke(IntentGiftsEntity(GiftsType.OBLATEC_AUDIO_DAILY))
    } else if (isLogin(data.target) && data.goingGetReward()) {
        // Login is signalled on the MAIN_GIFTS_TASK_LOGIN bus key, and listener is not called.
        LiveDataBus.postBoolean("MAIN_GIFTS_TASK_LOGIN", true)
    } else if (isEveryDayTopUp(data.target) && data.goingGetReward()) {
        BtTopUpActivity.launchTopUpActivity(context!!,
        appString(R.string.gifts_task_top_up_gift)+"_mission",)
    } else if (isJoinFB(data.target) && data.goingGetReward()) {
        startJoin(context!!)
    } else if (isEmail(data.target) && data.goingGetReward()) {
        val context: Activity = ActivityUtils.getTopActivity()
        MailboxDialog.Builder(context)
            .setListener(object : IMailboxListener {
                override fun onSubmit(email: String) {
                    onEmailSubmitTrack(email)
                    // The task is uploaded and listener is called only inside onSubmit, that is,
                    // after an address has been submitted.
                    uploadTaskCompleted(data)
                    listener.invoke(IntentGiftsEntity(GiftsType.EMAIL))
                }
            })
            .show()
    } else if (isRateUs(data.target) && data.goingGetReward()) {
        checkEvaluateDialog("NEW_USER_TASK")
    } else if (isAppLuckGift(data.target) && data.goingGetReward() && GiftsTaskUserUtils.hasFinishEnterAppLuckScheme().not()) {
        val activity = ActivityUtils.getTopActivity()
        if (activity == null) {
            showCommonError()
            return
        }
        // ext1 holds the page link, and a null or empty link shows the common error before
        // anything is recorded.
        var link = data.ext1
        if (link.isNullOrEmpty()) {
            showCommonError()
            return
        }
        if (link.contains("{gaid}")) {
            // The placeholder becomes googleAdId, or is removed when that is null.
            link = link.replace("{gaid}", googleAdId ?: "")
        }

        // The refresh-only report, the HAS_TODAY_ENTER_APP_LUCK flag and the completion upload all
        // happen before the web page is opened.
        listener.invoke(IntentGiftsEntity(GiftsType.APP_LUCK_ADVERT, refreshOnly = true))
        MMKVs.instance.putBoolean("HAS_TODAY_ENTER_APP_LUCK", true)
        uploadTaskCompleted(data)
        UNClientSdkManager.instance.startWebActivity(activity, link, data.target.toString())
    } else if (isLogin(data.target) && data.isHasGetReward().not()) {
        // 登录
        listener.invoke(IntentGiftsEntity(GiftsType.LOGIN))
    } else if (isEveryDayTopUp(data.target) && data.isHasGetReward().not()) {
        // 充值
        listener.invoke(IntentGiftsEntity(GiftsType.EVERY_DAY_TOP_UP))
    } else if (isJoinFB(data.target) && GiftsTaskUserUtils.hasFinishJoinCommunityTaskCache() && data.isHasGetReward().not()) {
        // JOIN_FB is reported only once hasFinishJoinCommunityTaskCache() is true, so before that,
        // an unrewarded join task that goingGetReward() rejected does nothing.
        listener.invoke(IntentGiftsEntity(GiftsType.JOIN_FB))
    } else if (isEmail(data.target) && data.isHasGetReward().not()) {
        listener.invoke(IntentGiftsEntity(GiftsType.EMAIL))
    } else if (isAppLuckGift(data.target) && data.isHasGetReward().not() && GiftsTaskUserUtils.hasFinishEnterAppLuckScheme()) {
        listener.invoke(IntentGiftsEntity(GiftsType.APP_LUCK_ADVERT))
    }
}
