/*
 * Shows reward dialogs for sign-in, tasks and videos. When the user asks to watch a reward ad from
 * one, it loads that ad and reports through a Boolean callback whether the reward was granted.
 * bindContext must run before any inner method, because they all read a lateinit weak reference to
 * the activity; if that activity is already gone they do nothing. Each listener uploads tracking,
 * loads the ad from a launchIo block and branches on the AdRequestResult. A rewarded close
 * dismisses the dialog, reports true and releases the ad units; GDPR, load and timeout failures
 * report false and call the matching Ad.instance notice. The task and video paths share
 * loadTaskAd, while both sign-in variants repeat the same branching inline.
 */
package com.quadetor.business.component.adapter.gift

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.launchIo
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.commercialize.unitIds.fdSignInAdUnit
import com.quadetor.business.commercialize.unitIds.fdSignInDoubleAdUnit
import com.quadetor.business.commercialize.unitIds.fdTaskAdUnit
import com.quadetor.business.commercialize.unitIds.fdTaskDoubleAdUnit
import com.quadetor.business.commercialize.unitIds.signInAdUnit
import com.quadetor.business.commercialize.unitIds.signInDoubleAdUnit
import com.quadetor.business.commercialize.unitIds.taskAdUnit
import com.quadetor.business.commercialize.unitIds.taskDoubleAdUnit
import com.quadetor.business.component.dialog.sign.GiftsSignInDialog
import com.quadetor.business.component.dialog.sign.MissionRewardsDialog
import com.quadetor.business.component.dialog.sign.MissionRewardsDoubleDialog
import com.quadetor.business.component.dialog.sign.OnTaskFinishDListener
import com.quadetor.business.component.dialog.sign.SignInDoubleDialog
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.listener.dialog.ISignInListener
import com.quadetor.business.tools.google.checkEvaluateDialog
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.track.app.uploadSignShow
import com.quadetor.business.track.app.uploadTaskCompleted
import com.quadetor.business.track.app.uploadTaskGetReward
import java.lang.ref.WeakReference
import javax.inject.Inject

class GiftsDialogTask @Inject constructor() {
    /**
     * Held weakly so this injected object does not keep the activity alive; reading it before
     * bindContext has run throws UninitializedPropertyAccessException.
     */
    private lateinit var context: WeakReference<FragmentActivity>

    /**
     * Rebinding replaces the earlier reference, so every later dialog attaches to the most
     * recently bound activity.
     */
    fun bindContext(activity: FragmentActivity) {
        context = WeakReference(activity)
    }

    /**签到**/
    @SingleClick
    fun innerSignIn(taskBean: TaskRewardBean?, signIn: (Boolean) -> Unit) {
        // A missing bean shows the common error and opens no dialog; the other inner methods
        // return silently in this case.
        if (null == taskBean) {
            showCommonError()
            return
        }
        // If the activity has been collected, no dialog is shown and signIn is never invoked.
        context.get()?.let { activity ->
            uploadSignShow(taskBean, false, "gifts")
            val signInDialog = GiftsSignInDialog()
            signInDialog.setSignInData(taskBean)
            signInDialog.setListener(object :
                ISignInListener {
                override fun closeDialog() {
                    // Closing without a reward releases both sign-in ad units, the same pair
                    // released after a rewarded close.
                    Ad.instance.onUserDestroy(signInAdUnit, fdSignInAdUnit)
                }

                override fun checkInVideo(sign: TaskRewardBean?, isDouble: Boolean, dialog: DialogFragment?) {
                    uploadTaskGetReward(sign, isDouble)
                    // Here the coroutine is launched with the sign-in dialog as receiver, whereas
                    // innerSignInDouble and loadTaskAd call launchIo on this class.
                    signInDialog.launchIo {
                        Ad.instance.loadAd(activity, signInAdUnit) { _, result ->
                            when (result) {
                                is AdRequestResult.OnAdClose -> {
                                    // Only a close that issued the reward counts. A close without
                                    // reward only triggers the close notice and never invokes
                                    // signIn, so the caller gets no callback at all for that
                                    // attempt.
                                    if (result.issueReward) {
                                        uploadTaskCompleted(sign)
                                        // Dismisses the dialog handed to the listener, which may
                                        // be null, rather than signInDialog itself.
                                        dialog?.dismiss()
                                        signIn.invoke(true)
                                        Ad.instance.onUserDestroy(signInAdUnit, fdSignInAdUnit)
                                        // Only this single sign-in path posts the success flag on
                                        // LiveDataBus, so observers of that key hear nothing after
                                        // a doubled sign-in.
                                        LiveDataBus.postBoolean("KEY_SIGN_IN_SUCCESS_SEND_CALENDAR", true)
                                    } else {
                                        Ad.instance.onAdToastClose()
                                    }
                                }
                                is AdRequestResult.GDPRFailed -> {
                                    signIn.invoke(false)
                                    Ad.instance.onAdGDPRFailed()
                                }
                                is AdRequestResult.LoadFailed -> {
                                    signIn.invoke(false)
                                    Ad.instance.onAdToastFailed()
                                }
                                is AdRequestResult.Timeout -> {
                                    signIn.invoke(false)
                                    Ad.instance.onAdToastTimeOut()
                                }
                                // Show, click and revenue events need no handling here.
                                else -> {}
                            }
                        }
                    }
                }
            })
            signInDialog.simpleShow()
        }
    }

    @SingleClick
    fun innerSignInDouble(taskDoubleBean: TaskRewardBean?, signIn: (Boolean) -> Unit) {
        // A null bean returns without any error message or callback.
        if (null == taskDoubleBean) return
        context.get()?.let { activity ->
            val builder = SignInDoubleDialog.Builder(activity)
            // The builder parses the bean before the listener is set and before show, so the
            // dialog opens with the sign-in data already in place.
            builder.parseSignInDoubleData(taskDoubleBean)
            builder.setListener(object : ISignInListener {

                override fun closeDialog() {
                    Ad.instance.onUserDestroy(signInDoubleAdUnit, fdSignInDoubleAdUnit)
                }

                // The same result branching as innerSignIn, but loading the double sign-in ad
                // unit.
                override fun checkInVideo(sign: TaskRewardBean?, isDouble: Boolean, dialog: DialogFragment?) {
                    uploadTaskGetReward(sign, isDouble)
                    launchIo {
                        Ad.instance.loadAd(activity, signInDoubleAdUnit) { _, result ->
                            when (result) {
                                is AdRequestResult.OnAdClose -> {
                                    if (result.issueReward) {
                                        // Unlike the single sign-in, isDouble is passed on to the
                                        // completion upload.
                                        uploadTaskCompleted(sign, isDouble)
                                        // Dismisses through the builder rather than the dialog
                                        // argument of checkInVideo.
                                        builder.dismiss()
                                        signIn.invoke(true)
                                        Ad.instance.onUserDestroy(signInDoubleAdUnit, fdSignInDoubleAdUnit)
                                    } else {
                                        Ad.instance.onAdToastClose()
                                    }
                                }
                                is AdRequestResult.GDPRFailed -> {
                                    signIn.invoke(false)
                                    Ad.instance.onAdGDPRFailed()
                                }
                                is AdRequestResult.LoadFailed -> {
                                    signIn.invoke(false)
                                    Ad.instance.onAdToastFailed()
                                }
                                is AdRequestResult.Timeout -> {
                                    signIn.invoke(false)
                                    Ad.instance.onAdToastTimeOut()
                                }
                                // Show, click and revenue events need no handling here.
                                else -> {}
                            }
                        }
                    }
                }
            })
            builder.show()
        }
    }

    @SingleClick
    fun innerTask(
        giftsType: GiftsType = GiftsType.TASK_UN_KNOWN,
        taskBean: TaskRewardBean?,
        isDoubleAd: Boolean = false,
        result: (Boolean) -> Unit
    ) {
        // Without a bean no dialog is built and result is never invoked.
        if (null == taskBean) return
        context.get()?.let {
            val builder = MissionRewardsDialog.Builder(it)
            builder.setTaskFinishData(taskBean)
            builder.setListener(object : MissionRewardsDialog.OnTaskListener {

                override fun closeDialog() {
                    // For read-time tasks, closing the dialog first calls checkEvaluateDialog with
                    // the read-book key, then releases the task ad units.
                    if (giftsType == GiftsType.READ_TIME) {
                        checkEvaluateDialog("READ_BOOK_TASK")
                    }
                    Ad.instance.onUserDestroy(taskAdUnit, fdTaskAdUnit)
                }

                override fun onJumpTaskAd(dialog: BaseDialog?, bean: TaskRewardBean?) {
                    // On success the dialog is dismissed before result is invoked; on failure it
                    // stays open and result receives false.
                    loadTaskAd(it, taskAdUnit, bean, isDoubleAd) { isSuccess ->
                        if (isSuccess) dialog?.dismiss()
                        result.invoke(isSuccess)
                    }
                }
            })
            builder.show()
        }
    }


    @SingleClick
    fun innerTaskDouble(
        giftsType: GiftsType = GiftsType.TASK_UN_KNOWN,
        taskDoubleBean: TaskRewardBean?,
        isDoubleAd: Boolean = true,
        result: (Boolean) -> Unit
    ) {
        // isDoubleAd defaults to true here, against false in innerTask, which changes what
        // tracking receives in loadTaskAd.
        if (null == taskDoubleBean) return
        context.get()?.let {
            val builder = MissionRewardsDoubleDialog.Builder(it)
            builder.setTaskDoubleData(taskDoubleBean)
            builder.setListener(object : OnTaskFinishDListener {

                override fun closeDialog() {
                    if (giftsType == GiftsType.READ_TIME) {
                        checkEvaluateDialog("READ_BOOK_TASK")
                    }
                    // Releases the double-task pair of ad units rather than the single-task pair.
                    Ad.instance.onUserDestroy(taskDoubleAdUnit, fdTaskDoubleAdUnit)
                }

                override fun onJumpTaskDoubleAd(dialog: BaseDialog?, bean: TaskRewardBean?) {
                    // Loads taskDoubleAdUnit; the dismiss-then-report order matches innerTask.
                    loadTaskAd(it, taskDoubleAdUnit, bean, isDoubleAd) { isSuccess ->
                        if (isSuccess) dialog?.dismiss()
                        result.invoke(isSuccess)
                    }
                }
            })
            builder.show()
        }
    }

    @SingleClick
    fun innerWatchVideo(
        watchViewBean: TaskRewardBean?,
        isDoubleAd: Boolean,
        result: (Boolean) -> Unit
    ) {
        // No dialog here: the task ad loads directly, and the bean, even if null, is passed
        // unchanged to loadTaskAd for tracking.
        context.get()?.let { activity ->
            loadTaskAd(activity, taskAdUnit, watchViewBean, isDoubleAd) { result.invoke(it) }
        }
    }

    /** Loads the given reward ad and reports whether the reward was issued. */
    private fun loadTaskAd(
        context: Activity,
        adEntity: AdEntity,
        bean: TaskRewardBean?,
        isDoubleAd: Boolean,
        adResult: (Boolean) -> Unit
    ) {
        // The reward attempt is uploaded before the ad loads, so it is recorded even when loading
        // later fails or times out.
        uploadTaskGetReward(bean, isDoubleAd)
        launchIo {
            Ad.instance.loadAd(context, adEntity) { _, result ->
                when (result) {
                    is AdRequestResult.OnAdClose -> {
                        // A close without reward never invokes adResult, so callers in innerTask
                        // and innerTaskDouble neither dismiss their dialog nor get a result for
                        // that attempt.
                        if (result.issueReward) {
                            adResult.invoke(true)
                            // Only the given unit is released here, while the dialogs' close paths
                            // release the matching fd unit as well.
                            Ad.instance.onUserDestroy(adEntity)
                        } else {
                            Ad.instance.onAdToastClose()
                        }
                    }
                    is AdRequestResult.GDPRFailed -> {
                        adResult.invoke(false)
                        Ad.instance.onAdGDPRFailed()
                    }
                    is AdRequestResult.LoadFailed -> {
                        adResult.invoke(false)
                        Ad.instance.onAdToastFailed()
                    }
                    is AdRequestResult.Timeout -> {
                        adResult.invoke(false)
                        Ad.instance.onAdToastTimeOut()
                    }
                    // Show, click and revenue events need no handling here.
                    else -> {}
                }
            }
        }
    }
}
