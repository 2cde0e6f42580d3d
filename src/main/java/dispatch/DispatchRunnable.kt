/*
 * Runs one of seventeen branches on a single untyped parameter, chosen by kind when the runnable
 * executes, so one Runnable class can be posted for many different targets. Each branch casts
 * param to the type it expects, so a kind paired with the wrong object throws ClassCastException
 * when run, not when the runnable is built. Kinds 0 through 15 have their own branches, and any
 * other value falls to the last one.
 */
package dispatch

import android.app.Activity
import android.view.View
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.quadetor.business.component.dialog.score.EvaluateDialog
import com.quadetor.business.tools.google.invokeFiveStar
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.litao.slider.BaseSlider
import com.litao.slider.widget.TipViewContainer
import com.dravivan.sdk.video.exo.analytics.e
import com.dravivan.sdk.video.exo.drm.i
import com.dravivan.sdk.video.exo.drm.k
import com.dravivan.sdk.video.exo.mediacodec.f_2
import com.tp.adx.common.l
import com.tp.adx.sdk.InnerBannerMgr
import com.tp.adx.sdk.common.InnerTaskManager
import com.tp.adx.sdk.tracking.InnerTrackingManager
import com.tp.adx.sdk.ui.views.InnerSecondEndCardView
import com.tp.adx.sdk.util.InnerLog
import com.tp.common.InnerImpressionUtils
import io.oblatec.internal.f.b_2
import io.oblatec.internal.f.c
import dravivan.okhttp3.internal.connection.RealConnectionPool
import dravivan.okhttp3.internal.ws.RealWebSocket

class DispatchRunnable(private val param:Any,private val kind:Int): Runnable {
    override fun run() {
        when(kind){
            0 -> {
                // Kinds 0 to 6 only cast param and pass it to a static method of the named class,
                // so their behaviour lives entirely in those methods.
                InMobiUnifiedIdService.a(param as InMobiUserDataModel)
            }
            1 -> {
                InMobiUnifiedIdService.b(param as InMobiUnifiedIdInterface)
            }
            2 -> {
                LevelPlayNativeAd.c(param as LevelPlayNativeAd)
            }
            3 -> {
                c.f_2.a(param as c.f_2)
            }
            4 -> {
                c.h.a(param as b_2)
            }
            5 -> {
                RealConnectionPool.a(param as RealConnectionPool)
            }
            6 -> {
                RealWebSocket.a(param as RealWebSocket)
            }
            7 -> {
                val container = param as TipViewContainer
                container.addTipViewIfNeed()
                container.e(container.c)
                TipViewContainer.d(container)
                // offset the tip by the slider thumb radius the first time it is shown
                if (container.n == 0) {
                    val slider: BaseSlider? = container.c
                    container.n = -(slider?.thumbRadius ?: 0) + container.e
                }
                container.a()
                // The container is made visible only after all the calls above have run on it.
                container.visibility = View.VISIBLE
            }
            8 -> {
                val request = param as com.tp.adx.common.c
                try {
                    // The cast to l sits inside the try, so a request that is not an l goes down
                    // the same failure path instead of escaping.
                    request.a((request as l).b)
                } catch (t: Throwable) {
                    val message = t.message
                    if (request.a != null) {
                        InnerLog.d("request start error")
                        val listener: InnerTrackingManager.InnerTrackingListener? = request.a.`val$a`
                        // Failure is reported with code 2 and the throwable's message, which may
                        // be null, and only when both request.a and its listener are non-null.
                        listener?.onFailed(2, message)
                    }
                }
            }
            9 -> {
                val observer = param as ViewObserver
                // The whole branch is skipped while CrashShieldHandler marks ViewObserver as
                // crashing. Plain Exceptions are swallowed by the inner catch, and any other
                // Throwable goes to handleThrowable.
                if (!CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
                    try {
                        try {
                            val rootView = AppEventUtility.getRootView(observer.b.get() as Activity?)
                            val activity = observer.b.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (view in SuggestedEventViewHierarchy.getAllClickableViews(rootView)) {
                                    if (SensitiveUserDataUtils.isSensitiveUserData(view)) {
                                        continue
                                    }
                                    val text = SuggestedEventViewHierarchy.getTextOfViewRecursively(view)
                                    // Only labels of 1 to 300 characters qualify, so an empty
                                    // label or a 301-character one is skipped.
                                    if (text.isNotEmpty() && text.length <= 300) {
                                        ViewOnClickListener.g.`attachListener$facebook_core_release`(
                                            view, rootView, activity.localClassName
                                        )
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                            // failures while attaching listeners are ignored
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, ViewObserver::class.java)
                    }
                }
            }
            10 -> {
                invokeFiveStar()
                (param as EvaluateDialog.Builder).dismiss()
            }
            11 -> {
                val bannerMgr = param as InnerBannerMgr
                if (bannerMgr.h != null) {
                    // && binds tighter than ||, and evaluation stops at the first true term, so D
                    // is incremented only when the first two checks are false. With a valid count
                    // of 3 and D starting at 0, the first two such runs raise D to 1 and 2 and
                    // call c(); the third raises it to 3, which is not below 3, so g() runs.
                    // Nothing happens while h is null.
                    if (InnerImpressionUtils.needViewVisible(bannerMgr.r) && !InnerBannerMgr.a(bannerMgr.h, bannerMgr.t)
                        || InnerImpressionUtils.isCover(bannerMgr.h, bannerMgr.r, bannerMgr.t.w, bannerMgr.t.h)
                        || ++bannerMgr.D < InnerImpressionUtils.getValidCount(bannerMgr.r)) {
                        bannerMgr.c()
                    } else {
                        bannerMgr.g()
                    }
                }
            }
            12 ->{
                (param as e).e()
            }
            13 -> {
                val endCardView = param as InnerSecondEndCardView
                // The work is posted to the main thread through InnerTaskManager instead of
                // running on the thread that runs this runnable.
                InnerTaskManager.getInstance().runOnMainThread(com.tp.adx.sdk.ui.views.e(endCardView))
            }
            14 -> {
                (param as i).c()
            }
            15 -> {
                k.a(param as com.dravivan.sdk.video.exo.drm.e)
            }
            else -> {
                (param as f_2).b()
            }
        }
    }
}
