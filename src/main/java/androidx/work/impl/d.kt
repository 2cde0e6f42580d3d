/*
 * Packs a case number and up to four untyped arguments into one Runnable, so a single class can
 * stand in for many different deferred calls. run() picks a branch by caseId, casts obj and arg1
 * to arg3 to the types that branch expects, and passes them to a static helper. Some branches pass
 * the fields in a different order than they are stored. Only case 22 and the fallback branch do
 * their work inline. The fields never change after construction, so whoever builds the runnable
 * must pair each caseId with arguments of the matching types.
 */
package androidx.work.impl

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView

import androidx.work.Configuration
import androidx.work.impl.model.WorkGenerationalId

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.c2
import com.applovin.impl.d2
import com.applovin.impl.e1
import com.applovin.impl.i
import com.applovin.impl.j9
import com.applovin.impl.j_2
import com.applovin.impl.k0_2
import com.applovin.impl.m2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q1_2
import com.applovin.impl.q2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.ump.FormError
import com.quadetor.business.commercialize.base.MultiListenerProxy
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.Se
import com.inmobi.media.Te
import com.inmobi.media.Y6
import com.inmobi.media.f7
import com.inmobi.media.s8
import com.inmobi.media.z5
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.M2
import com.ironsource.Yd
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.ae
import com.ironsource.ge
import com.ironsource.k3_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.ra
import com.dravivan.sdk.ad.utils.GpUtil
import com.dravivan.sdk.bean.AdBean
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.AdPayload

import io.oblatec.internal.a0.q
import io.oblatec.internal.a0.t_2
import io.oblatec.internal.a0.u

import java.io.File
import java.util.Locale
import java.util.logging.Logger

import kotlin.Lazy

import org.json.JSONObject

/**
 * Each field is read only inside run(). A null or wrongly typed value for the chosen case fails at
 * its cast, and the exception leaves run() unhandled, because every branch casts before any try
 * block.
 */
class d(
    @JvmField val caseId: Int,
    @JvmField val obj: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
) : Runnable {
    override fun run() {
        // Any caseId outside 0 to 28, negative ones included, falls through to the else branch, so
        // an unknown id runs the event-prediction code instead of doing nothing.
        when (caseId) {
            0 -> {
                val tag = Schedulers.a
                val schedulers = obj as List<Scheduler>
                // Every scheduler in the list cancels the work id first. Only after the loop
                // finishes does Schedulers.schedule run, with the same list plus the configuration
                // and database, so it runs after all of those cancel calls have been made.
                for (targetScheduler in schedulers) {
                    // Only the workSpecId string is taken from the WorkGenerationalId in arg1; its
                    // generation is not passed to cancel.
                    targetScheduler.cancel((arg1 as WorkGenerationalId).workSpecId)
                }
                Schedulers.schedule(
                    arg2 as Configuration,
                    arg3 as WorkDatabase,
                    schedulers,
                )
            }
            1 -> {
                val thisRef = obj as u.a_2
                val task = arg1 as u
                val isTest = arg2 as t_2.a_2
                val nativeBridge = arg3 as q
                u.a_2.c(thisRef, task, isTest, nativeBridge)
            }
            2 -> {
                val mTESTNativeBridge = obj as d2
                val voidFromKeysAndValues = arg1 as String
                val listener = arg2 as c2
                val device = arg3 as JSONObject
                d2.a(mTESTNativeBridge, voidFromKeysAndValues, listener, device)
            }
            3 -> {
                val adWebView = obj as e1
                val listener = arg1 as com.applovin.impl.adview.a_2
                val activity = arg2 as Activity
                val webView = arg3 as String
                e1.c(adWebView, listener, activity, webView)
            }
            4 -> {
                val templateRenderedScrollView = obj as j_2
                val templateBottomScrollButton = arg1 as j_2.b_2
                val domain = arg2 as String
                val path = arg3 as String
                j_2.a(templateRenderedScrollView, templateBottomScrollButton, domain, path)
            }
            5 -> {
                val thisRef = obj as m2
                val view = arg1 as ViewGroup
                val maxAd = arg2 as Activity
                val visibility = arg3 as AppLovinFullscreenAdViewObserver
                // The order differs from the fields: m2.e receives arg2 (Activity), then arg3
                // (observer), then arg1 (ViewGroup) last.
                m2.e(thisRef, maxAd, visibility, view)
            }
            6 -> {
                val maxFullscreenAdImpl = obj as MaxFullscreenAdImpl
                val maxAd = arg1 as Activity
                val activity = arg2 as Context
                val context = arg3 as i
                MaxFullscreenAdImpl.p(maxFullscreenAdImpl, maxAd, activity, context)
            }
            7 -> {
                val thisRef = obj as MaxFullscreenAdImpl
                val ad = arg1 as String
                val context = arg2 as String
                val activity = arg3 as Activity
                MaxFullscreenAdImpl.d(thisRef, ad, context, activity)
            }
            8 -> {
                val failedListener = obj as com.applovin.impl.privacy.cmp.a_2
                val load = arg2 as k0_2
                val success = arg3 as com.applovin.impl.privacy.cmp.a_2.a_3
                val error = arg1 as FormError
                // The helper receives arg2 first, then arg3, then obj, and arg1 (the FormError)
                // last, which is not the order the fields are stored in.
                com.applovin.impl.privacy.cmp.a_2.d(load, success, failedListener, error)
            }
            9 -> {
                val thisRef = obj as q1_2
                val errorCode = arg1 as String
                val setupPathWebView = arg2 as String
                val snapshot = arg3 as Throwable
                q1_2.e(thisRef, errorCode, setupPathWebView, snapshot)
            }
            10 -> {
                val formatException = obj as AppLovinAdViewEventListener
                val throwable = arg1 as AppLovinAd
                val endTime = arg2 as AppLovinAdView
                val nowTime = arg3 as AppLovinAdViewDisplayErrorCode
                // The static helper belongs to q2, not to the listener's class; the listener, ad,
                // view and error code go in field order.
                q2.j(formatException, throwable, endTime, nowTime)
            }
            11 -> {
                val eventService = obj as EventServiceImpl
                val eventType = arg1 as String
                val requestRewardAd = arg2 as Map<Any?, Any?>
                val parameters = arg3 as Map<Any?, Any?>
                EventServiceImpl.b(eventService, eventType, requestRewardAd, parameters)
            }
            12 -> {
                val thisRef = obj as com.applovin.impl.sdk.c
                val file = arg1 as File
                val forR = arg2 as com.applovin.impl.sdk.c.c_2
                val preferredHeight = arg3 as com.applovin.impl.sdk.c.a_2
                com.applovin.impl.sdk.c.b(thisRef, file, forR, preferredHeight)
            }
            13 -> {
                val imgResLoaderUtil = obj as String
                val sdk = arg1 as k
                val imageView = arg2 as ImageView
                val uri = arg3 as Uri
                ImageViewUtils.e(imgResLoaderUtil, sdk, imageView, uri)
            }
            14 -> {
                val thisRef = obj as MintegralMediationAdapter
                val context = arg1 as Map<Any?, Any?>
                val inPlacementIds = arg2 as Context
                val callback = arg3 as InitializationCompleteCallback
                MintegralMediationAdapter.a(thisRef, context, inPlacementIds, callback)
            }
            15 -> {
                val thisRef = obj as Yd
                val adInfo = arg1 as Context
                val listener = arg2 as ae
                val activity = arg3 as Context
                // arg1 and arg3 are both cast to Context, so swapping them at construction would
                // pass the cast and reach ge.k in the wrong positions.
                ge.k(thisRef, adInfo, listener, activity)
            }
            16 -> {
                val thisRef = obj as ra
                val owner = arg1 as M2
                val saveType = arg2 as k3_2
                val time = arg3 as Long
                ra.b(thisRef, owner, saveType, time)
            }
            17 -> {
                val context = obj as Context
                val packageName = arg1 as String
                val listener = arg2 as MultiListenerProxy
                val adBean = arg3 as AdBean
                GpUtil.c(context, packageName, listener, adBean)
            }
            18 -> {
                val defaultSdkWrapper = obj as Context
                val iconUri = arg1 as String
                val failedEvent = arg2 as VungleInitializer
                val currentTime = arg3 as Lazy<*>
                VungleInitializer.a(defaultSdkWrapper, iconUri, failedEvent, currentTime)
            }
            19 -> {
                val thisRef = obj as File
                val collectEncryptionKey = arg2 as DownloadRequest
                val imgResLoader = arg1 as `BaseAdLoader$assetDownloadListener$1`
                val opl = arg3 as BaseAdLoader
                // The arguments are cast out of order but passed in field order: obj, arg1, arg2,
                // arg3.
                `BaseAdLoader$assetDownloadListener$1`.a(thisRef, imgResLoader, collectEncryptionKey, opl)
            }
            20 -> {
                val thisRef = obj as File
                val wv = arg2 as AdPayload
                val opl = arg1 as File
                val mraidFilePath = arg3 as File
                // As in case 19, the helper receives obj, arg1, arg2 and arg3 in field order,
                // whatever order the casts were written in.
                `MraidJsLoader$downloadJs$1$2`.b(thisRef, opl, wv, mraidFilePath)
            }
            21 -> {
                val thisRef = obj as AssetDownloadListener.DownloadError
                val downloadError = arg1 as DownloadRequest
                val mraidJsFile = arg2 as AdPayload
                val file = arg3 as File
                `MraidJsLoader$downloadJs$1$2`.a(thisRef, downloadError, mraidJsFile, file)
            }
            22 -> {
                val thisRef = obj as DefaultScheduler
                val transportContext = arg1 as TransportContext
                val transportScheduleCallback = arg2 as TransportScheduleCallback
                val event = arg3 as EventInternal
                // This logger is the static one owned by DefaultScheduler, so warnings from this
                // branch show up under that class.
                val logger: Logger = DefaultScheduler.f
                try {
                    // Backends are looked up in thisRef.c by the context's backend name. A null
                    // result means no backend is registered under that name.
                    val backend: TransportBackend? = thisRef.c.get(transportContext.backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + transportContext.backendName + "' is not registered"
                        logger.warning(message)
                        // The callback gets an IllegalArgumentException carrying the same message
                        // that was logged. The event is neither decorated nor handed to the
                        // critical section.
                        transportScheduleCallback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The backend decorates the event first, so the decorated copy, not the
                        // original, is what goes with the context into the j9 task.
                        val decoratedEvent = backend.decorate(event)
                        // The j9 task is built with selector 6 and runs inside thisRef.e's
                        // runCriticalSection. Any exception it throws skips the success callback
                        // below.
                        thisRef.e.runCriticalSection(j9(thisRef, 6, transportContext, decoratedEvent))
                        // A null argument reports success. It is reached only when decorate and
                        // the critical section both return normally.
                        transportScheduleCallback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Exceptions from the lookup, decorate, the critical section or onSchedule
                    // itself land here and are logged and passed on. If onSchedule(null) was the
                    // call that threw, the callback is invoked a second time, now with that
                    // exception.
                    logger.warning("Error scheduling event " + e.message)
                    transportScheduleCallback.onSchedule(e)
                }
            }
            23 -> {
                val thisRef = obj as com.inmobi.media.h
                val te = arg1 as AdConfig
                val imChangeListener = arg2 as Te
                val adRequestPayload = arg3 as z5
                Se.b(thisRef, te, imChangeListener, adRequestPayload)
            }
            24 -> {
                val thisRef = obj as f7
                val ad = arg1 as Context
                val adRequestPayload = arg2 as String
                val listener = arg3 as Y6
                f7.a(thisRef, ad, adRequestPayload, listener)
            }
            25 -> {
                val listener = obj as String
                val thisRef = arg1 as s8
                val currentListener = arg2 as JSONObject
                val mraidWebView = arg3 as String
                s8.a(listener, thisRef, currentListener, mraidWebView)
            }
            26 -> {
                val thisRef = obj as Context
                val listener = arg1 as SdkInitializationListener
                val key = arg2 as String
                val currentAccount = arg3 as JSONObject
                InMobiSdk.a(thisRef, listener, key, currentAccount)
            }
            27 -> {
                val thisRef = obj as IronSourceNativeAdAdapter
                val adData = arg1 as JSONObject
                val nativeAdSmashListener = arg2 as NativeAdSmashListener
                val placementName = arg3 as String
                IronSourceNativeAdAdapter.a(thisRef, adData, nativeAdSmashListener, placementName)
            }
            28 -> {
                val thisRef = obj as LevelPlayNativeAd
                val adData = arg1 as AdapterNativeAdData
                val nativeAdView = arg2 as AdapterNativeAdViewBinder
                val adInfo = arg3 as AdInfo
                LevelPlayNativeAd.b(thisRef, adData, nativeAdView, adInfo)
            }
            else -> {
                // These casts sit outside the crash-shield check and the try, so a wrong argument
                // type throws out of run() instead of being absorbed.
                val moveToTargetStep = obj as JSONObject
                val listenerUtil = arg1 as String
                val modelDataPoolManager = arg2 as ViewOnClickListener
                val stepArg = arg3 as String
                // If CrashShieldHandler has marked ViewOnClickListener as crashing, the whole
                // prediction is skipped.
                if (!CrashShieldHandler.isObjectCrashing(ViewOnClickListener::class.java)) {
                    try {
                        val appName = Utility.getAppName(FacebookSdk.getApplicationContext())
                        // The app name is lowercased with the device's default locale and fed to
                        // both feature extractors. A null name fails this cast inside the try, and
                        // the Exception catch ends the branch without effect.
                        val lowerCase = (appName as String).lowercase(Locale.getDefault())
                        val moveToTargetFiles = FeatureExtractor.getDenseFeatures(moveToTargetStep, lowerCase)
                        // The text feature is built from the arg1 string and the listener's f
                        // field, plus the lowercased app name.
                        val textFeature = FeatureExtractor.getTextFeature(listenerUtil, modelDataPoolManager.f, lowerCase)
                        // Only the dense features gate prediction. The text feature is passed on
                        // as getTextFeature returned it.
                        if (moveToTargetFiles != null) {
                            val targetId = ModelManager.a
                            val task = ModelManager.Task.MTML_APP_EVENT_PREDICTION
                            // Each input is wrapped in a one-element array, so the model scores a
                            // single sample and predictedEvents[0] is that sample's label.
                            val predictedEvents = ModelManager.predict(task, arrayOf(moveToTargetFiles), arrayOf(textFeature))
                            if (predictedEvents != null) {
                                val event = predictedEvents[0]
                                // Every returned label, "other" included, is recorded under
                                // stepArg before the filter below.
                                PredictionHistoryManager.addPrediction(stepArg, event)
                                // The label "other" stops here. Any other label goes to
                                // processPredictedResult on the shared ViewOnClickListener.g,
                                // together with the arg1 text and the dense features.
                                if (event != "other") {
                                    ViewOnClickListener.Companion.`access$processPredictedResult`(
                                        ViewOnClickListener.g,
                                        event,
                                        listenerUtil,
                                        moveToTargetFiles,
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // do nothing
                    } catch (th: Throwable) {
                        // The catch order matters here. Ordinary Exceptions are already swallowed
                        // by the catch above, so only Errors and other non-Exception Throwables
                        // reach CrashShieldHandler.
                        CrashShieldHandler.handleThrowable(th, ViewOnClickListener::class.java)
                    }
                }
            }
        }
    }
}
