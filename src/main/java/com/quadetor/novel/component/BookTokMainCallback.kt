/*
 * A function object that handles one kind of main-screen event, chosen by the type fixed at
 * construction: back press, the library-flow recommendation, the Me-page badge count, check-in
 * results, home ad-task results, the newcomer gift amount, and for any other type the
 * calendar-permission result. Every branch casts the untyped value to the class it expects, so
 * pairing a type with the wrong value throws ClassCastException. The branches act through the
 * activity's view models and binding and through shared singletons such as DailyCheckInManager and
 * LiveDataBus, including the top-level showCheckInEveryDay flag.
 */
package com.quadetor.novel.component

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.R
import com.quadetor.business.component.dialog.ContinuousCheckInDialog
import com.quadetor.business.component.dialog.give_gifts.WelcomeGiftForNewcomersDialog
import com.quadetor.business.component.dialog.sign.CheckInEveryDayDialog
import com.quadetor.business.component.dialog.sign.DailyCheckInDialog
import com.quadetor.business.component.dialog.sign.GiftsTaskDialog
import com.quadetor.business.keepdata.AdsHomeBusiness
import com.quadetor.business.keepdata.gifts.CheckInDoubleTask
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.tools.appString
import com.quadetor.business.utils.CalendarReminderUtils
import com.quadetor.business.utils.ToastUtils
import com.quadetor.business.widget.gifts.DailyCheckInManager
import com.quadetor.business.widget.gifts.PointsAnimDialog
import com.quadetor.business.widget.gifts.showCheckInEveryDay
import com.quadetor.novel.navigation.NotificationType
import kotlinx.coroutines.launch

class BookTokMainCallback(private val activity: BookTokMainActivity, private val type: Int) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (type) {
            0 -> {
                val callback = param as OnBackPressedCallback
                // The activity finishes only when the main view model's onBackPress returns true;
                // otherwise nothing happens here.
                if (activity.mainViewModel.onBackPress()) {
                    activity.finish()

                    activity.lifecycleScope.launch { }
                }
            }

            1 -> {
                val data = param as RecommendPlaceData?
                if (data != null) {
                    activity.binding.continueRead.saveLibraryFlow(data)

                    // After the recommendation is stored, the current tab is selected again with
                    // false as the flag; a null recommendation only hides the flow view.
                    activity.selectPage(activity.binding.mainContainer.currentItem, false)
                } else {
                    activity.binding.continueRead.hideFlowRec()
                }
            }

            2 -> {
                val count = param as Long
                // The badge is on for any positive count, e.g. 3 shows it while 0 or a negative
                // count clears it.
                activity.binding.navView.onNotify(count > 0, NotificationType.ME_PAGE)
            }

            3 -> {
                val bean = param as CheckInDoubleTask
                // Nothing is shown unless today's check-in earned points; a zero or negative
                // todayCheckIn skips every dialog and the toast.
                if (bean.todayCheckIn > 0) {
                    if (DailyCheckInManager.continuousCheckIn != null) {
                        // The continuous check-in dialog is opened first and only when the whole
                        // week is checked in; the daily dialog follows in either case.
                        if (DailyCheckInManager.continuousCheckIn?.weekCheckInAll == true) {
                            // 连续签到
                            ContinuousCheckInDialog.showContinuousCheckInDialog(activity, DailyCheckInManager.continuousCheckIn)
                        }
                    }

                    DailyCheckInDialog.showDailyCheckInDialog(activity, bean)
                    // 弹积分提示
                    if (!DailyCheckInManager.hasUpdateLanguage) {
                        // The count is put into the localized template by replacing the literal
                        // xxx, e.g. 20 points turns "get xxx points" into "get 20 points".
                        val pointsToast = appString(R.string.congratulations_to_get_xxx_points).replace("xxx", bean.todayCheckIn.toString())
                        ToastUtils.showLong(pointsToast)
                    }
                }
            }

            4 -> {
                val adsHomeBean = param as AdsHomeBusiness
                // A result coming from the shelf also tells the shelf's task dialog over the bus
                // that a video was watched.
                if (adsHomeBean.from == "SHELF") {
                    LiveDataBus.postString("HOME_DIALOG_TASK_SHELF", "watch_video")
                }

                // 签到弹窗返回
                if (DailyCheckInDialog.isDailyCheckInDialog(activity) && !showCheckInEveryDay) {
                    CheckInEveryDayDialog.showCheckInEveryDayDialog(activity)
                    // 本地签到弹窗记录
                    showCheckInEveryDay = true
                }
                DailyCheckInDialog.hideDailyCheckInDialog(activity)

                // Only the doubled video-gift ad also closes the gifts task dialog.
                if (adsHomeBean.adsType == AdsHomeBusiness.MAIN_ADS_VIDEO_GIFTS_DOUBLE) {
                    GiftsTaskDialog.hideGiftsTaskDialog(activity)
                }

                // 積分弹窗
                PointsAnimDialog.showPointsAnimDialog(activity, activity.homeAdViewModel.lastUserPoints, adsHomeBean.taskPoints)
            }

            5 -> {
                val giftsAmount = param as Long
                // 通知更新数据
                LiveDataBus.postString("MAIN_GIFTS_REFRESH", "MAIN_GIFTS_REFRESH_USER_POINTS")
                // 新用户礼包
                WelcomeGiftForNewcomersDialog.showWelcomeGiftForNewcomersDialog(activity, giftsAmount)
            }

            else -> {
                val hasPermission = param as Boolean
                // A denied permission does nothing; a granted one adds the default weekly calendar
                // event.
                if (hasPermission) { CalendarReminderUtils.addDefaultWeeklyCalendarEvent(activity) }
            }
        }
    }
}
