/*
 * Routes LiveData values to the main screen, chosen by the type fixed at construction. The values
 * cover showing or hiding the continue-read views, the reward reminder, tab switches, attribution,
 * following a book, evaluation after payment, sign-in reporting, buyer dialogs and home ad
 * results. Any other type may close GiftActivity. Every branch casts the value, and most cast the
 * activity, to the class they expect, so the observer must be built with a matching activity and
 * type.
 */
package com.quadetor.novel.component

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.quadetor.base.tool.logE
import com.quadetor.business.component.dialog.sign.RewardReminderDialog
import com.quadetor.business.component.dialog.sign.closeRemainingDisplay
import com.quadetor.business.component.dialog.sign.whetherDisplayRewardReminder
import com.quadetor.business.keepdata.AdsHomeBusiness
import com.quadetor.business.keepdata.gifts.TaskRewardBean
import com.quadetor.business.manager.read.BuyerManager
import com.quadetor.business.manager.read.NewUserWealManager
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.track.app.uploadSignShow
import com.quadetor.business.track.events.enterPromotePopTrack
import com.quadetor.business.utils.CalendarReminderUtils
import com.quadetor.business.utils.full.AndroidVersionUtils
import com.quadetor.business.utils.full.XXPermissionsUtils
import com.quadetor.novel.listener.IBaseHomeFragmentPager
import com.quadetor.novel.navigation.NotificationType
import com.quadetor.novel.viewmodel.MainBusinessViewModel

class MainActivityObserver(private val activity: AppCompatActivity, private val type: Int) : Observer<Any?> {


    override fun onChanged(param: Any?) {
        when (type) {
            0 -> {
                val isGone = param as Boolean
                val mainActivity = activity as BookTokMainActivity

                if (isGone) { mainActivity.binding.continueRead.gone() } else { mainActivity.binding.continueRead.visible() }
            }

            1 -> {
                val hasAlarmState = param as Boolean

                // The reminder applies only on Android 14 or above, while the reward reminder
                // should display and has not been closed. With calendar permission the weekly
                // event is reset directly; without it a dialog is shown first.
                if (AndroidVersionUtils.isAndroid14OrAbove() && whetherDisplayRewardReminder() && !closeRemainingDisplay) {
                    val mainActivity = activity as BookTokMainActivity
                    if (XXPermissionsUtils.hasCalendarPermission(mainActivity)) {
                        CalendarReminderUtils.resetWeeklyCalendarEvent(mainActivity, needToast = true, false) { }
                    } else {
                        // 注册事件
                        val dialog = RewardReminderDialog()
                        // The dialog's callbacks go to a RewardReminderListener bound to the main
                        // activity.
                        dialog.setListener(RewardReminderListener(mainActivity))

                        dialog.simpleShow(mainActivity)
                    }
                }
            }

            2 -> {
                val isRewardPage = param as Boolean

                // Only true switches to the gift tab; false leaves the current tab as it is.
                if (isRewardPage) {
                    (activity as BookTokMainActivity).binding.navView.realSelectGift()
                }
            }

            3 -> {
                val hasAttribution = param as Boolean
                // Both true and false are passed on to handleAttribution, which receives the flag
                // as is.
                logE("[客户端归因] 触发跳转买量书(AF渠道) 是否超时触发(false表示超时) = $hasAttribution  >>> ", "客户端业务日志")

                (activity as BookTokMainActivity).handleAttribution(hasAttribution)
            }

            4 -> {
                val hasLocalDialog = param as Boolean
                (activity as BookTokMainActivity).businessViewModel.loadAttrRecommend()
            }

            5 -> {
                val jumpFeatured = param as Boolean
                (activity as BookTokMainActivity).binding.navView.realSelectFeatured()
            }

            6 -> {
                val followBookId = param as Long
                (activity as BookTokMainActivity).businessViewModel.followBook(followBookId)
            }

            7 -> {
                val isShowContinue = param as Boolean
                val mainActivity = activity as BookTokMainActivity
                if (isShowContinue) {
                    // Showing reselects the current page with true. The floating continue-read
                    // view then updates only while the featured tab is active and hides otherwise,
                    // while a false value hides both views.
                    mainActivity.selectPage(mainActivity.binding.mainContainer.currentItem, true)

                    if (mainActivity.featuredTabActive) {
                        mainActivity.binding.suspendContinueReadView.updateContinueRead()
                    } else {
                        mainActivity.binding.suspendContinueReadView.hide()
                    }
                } else {
                    mainActivity.binding.continueRead.hide()
                    mainActivity.binding.suspendContinueReadView.hide()
                }
            }

            8 -> {
                val updateNotify = param as Boolean

                (activity as BookTokMainActivity).binding.navView.onNotify(updateNotify, NotificationType.ME_PAGE)
            }

            9 -> {
                @Suppress("UNUSED_VARIABLE") val hasBuyChapter = param as Boolean
                (activity as BookTokMainActivity).needEvaluateAfterPay = true
            }

            10 -> {
                val receiveReward = param as TaskRewardBean
                val mainActivity = activity as BookTokMainActivity
                val currentPosition = mainActivity.binding.mainContainer.currentItem
                val pagerFragment = mainActivity.navigationAdapter?.getFragment(currentPosition)
                // The report needs the fragment at the current pager position; with no adapter or
                // no fragment nothing is reported. A page implementing IBaseHomeFragmentPager
                // reports its shown sub-page, and any other page reports "featured".
                if (pagerFragment != null) {

                    // 签到弹窗参数上报
                    uploadSignShow(
                        receiveReward, true,
                        if (pagerFragment is IBaseHomeFragmentPager) pagerFragment.currentShowFragment() else "featured"
                    )
                }

            }

            11 -> {
                val hasAdsTask = param as Boolean

                // The shared showBuyerDialog flag is set only when the home dialog task reports a
                // pending buyer dialog, and a promote pop is tracked only for users in the welfare
                // process.
                val hasTask  = (activity as BookTokMainActivity).mHomeDialogTask.updateBuyerDialogState()
                if (hasTask) {
                    BuyerManager.showBuyerDialog = true

                    if (NewUserWealManager.isEnterWelfareProcess) {
                        // Tracks "1" when checkAttrBook returns a non-zero book id and "2" when
                        // the id is 0.
                        if (BuyerManager.checkAttrBook().bookId != 0L) {
                            enterPromotePopTrack("1", "pop")
                        } else {
                            enterPromotePopTrack("2", "pop")
                        }
                    }
                }
            }

            12 -> {
                val adsHomeBean = param as AdsHomeBusiness
                val mainActivity = activity as BookTokMainActivity

                mainActivity.homeAdViewModel.handleAdsHomeBusiness(mainActivity, adsHomeBean)
            }

            else -> {
                val isClosePage = param as Boolean

                // True finishes GiftActivity unless it is already destroyed, and false does
                // nothing.
                if (isClosePage) {
                    val giftActivity = activity as GiftActivity
                    if (!giftActivity.isDestroyed) { giftActivity.finish() }
                }
            }
        }
    }
}
