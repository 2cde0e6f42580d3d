/*
 * Adapts one object to many unrelated callback interfaces from ad, analytics, transport and video
 * libraries, so a single instance can be registered wherever any of those callbacks is expected.
 * Each callback casts the stored owner and extra values to the types it needs and forwards them,
 * along with the callback's own arguments, to a static helper or to a method on owner. The kind
 * value matters only in callbacks with more than one possible target, where it picks the branch;
 * the others ignore it. If owner or extra has the wrong type for the callback that fires, a
 * ClassCastException is thrown at that moment.
 */
package com.applovin.mediation.adapters

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.dravivan.sdk.InitConfiguration
import com.dravivan.sdk.core.InitCallback
import com.dravivan.sdk.core.InitImp
import com.dravivan.sdk.utils.device.DeviceUtil
import com.dravivan.sdk.video.exo.analytics.c
import com.dravivan.sdk.video.exo.analytics.e
import com.dravivan.sdk.video.exo.b2_2
import com.dravivan.sdk.video.exo.i1_2
import com.dravivan.sdk.video.exo.source.s0
import com.dravivan.sdk.video.exo.trackselection.h
import com.dravivan.sdk.video.exo.trackselection.m
import com.dravivan.sdk.video.exo.trackselection.p_2
import com.dravivan.sdk.video.exo.util.n_2
import com.dravivan.sdk.video.exo.util.q
import com.dravivan.sdk.video.exo.util.r
import com.dravivan.sdk.video.exo.v1_2
import com.dravivan.sdk.video.exo.v2_2
import com.dravivan.sdk.video.exo.video.y
import com.dravivan.sdk.video.exo.x1
import com.tradplus.ads.applovin.carouselui.adapter.AppLovinInitManager
import com.unity3d.ads.IUnityAdsTokenListener

import io.oblatec.internal.b.i0
import io.oblatec.internal.b.j0_2
import io.oblatec.internal.b.k0_2
import io.oblatec.internal.b.l0_2
import io.oblatec.internal.b.z0
import io.oblatec.internal.d.d
import io.oblatec.internal.q0.l
import io.oblatec.internal.q0.o

import java.io.File

/** Glue-fan that forwards callbacks to target objects with a small switch on "kind". */
class ForwardingListener(
    val kind: Int,
    val owner: Any?,
    val extra: Any?
) : OnUserEarnedRewardListener,
    IUnityAdsTokenListener,
    ViewIndexingTrigger.OnShakeListener,
    SynchronizationGuard.CriticalSection<Any?>,
    DeviceUtil.OnInitDeviceListener,
    AppLovinSdk.SdkInitializationListener,
    o.a_2,
    o.b_2,
    m,
    FileDownloadTask.Callback,
    q,
    r {

    /**
     * Kind 17 passes extra as an IntArray; every other kind passes it as a String to the matching
     * p_2.a overload.
     */
    override fun a(index: Int, source: s0, ints: IntArray): MutableList<*> {
        return when (kind) {
            17 -> p_2.a(owner as h, extra as IntArray, index, source, ints)
            else -> p_2.a(owner as h, extra as String, index, source, ints)
        }
    }

    /**
     * Both branches return null; kind 4 hands extra to recordSuccess on the uploader's c, and
     * every other kind records dropped events.
     */
    override fun execute(): Any? = when (kind) {
        4 -> { (owner as Uploader).c.recordSuccess(extra as Iterable<Nothing>); null
        }
        else -> {
            val uploader = (owner as Uploader)
            uploader.i.let { repo ->
                val map = extra as java.util.HashMap<*, *>
                // Each map entry produces one dropped-event record, using the key as the log
                // source name and the Int value widened to Long as the count; for example, an
                // entry "x" to 3 records 3 drops with reason INVALID_PAYLOD, and an empty map
                // records nothing.
                map.entries.forEach { entry ->
                    repo.recordLogEventDropped(
                        (entry.value as Int).toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        entry.key as String
                    )
                }
            }
            null
        }
    }

    override fun invoke(listener: Any?) {
        // Kinds 8, 9, 10 and 12 to 15 have their own branches; kind 11 and every unlisted value
        // take the last branch, which casts extra to s.a_2.
        when (kind) {
            8 -> io.oblatec.internal.b.p_2.a(owner as j0_2, extra as io.oblatec.internal.n0.h, listener as l0_2.c)
            9 -> io.oblatec.internal.c.a_2.a(owner as io.oblatec.internal.c.b_2.a_2, extra as l0_2.b_2, listener as io.oblatec.internal.c.b_2)
            10 -> io.oblatec.internal.c.a_2.a(owner as io.oblatec.internal.c.b_2.a_2, extra as d, listener as io.oblatec.internal.c.b_2)
            12 -> io.oblatec.internal.c.a_2.a(owner as io.oblatec.internal.c.b_2.a_2, extra as z0, listener as io.oblatec.internal.c.b_2)
            13 -> io.oblatec.internal.c.a_2.a(owner as io.oblatec.internal.c.b_2.a_2, extra as io.oblatec.internal.r0.m, listener as io.oblatec.internal.c.b_2)
            14 -> io.oblatec.internal.c.a_2.a(owner as io.oblatec.internal.c.b_2.a_2, extra as i0, listener as io.oblatec.internal.c.b_2)
            15 -> io.oblatec.internal.c.a_2.a(owner as io.oblatec.internal.c.b_2.a_2, extra as k0_2, listener as io.oblatec.internal.c.b_2)
            else -> io.oblatec.internal.c.a_2.a(owner as io.oblatec.internal.c.b_2.a_2, extra as io.oblatec.internal.s.a_2, listener as io.oblatec.internal.c.b_2)
        }
    }

    override fun onComplete() { InitImp.a(owner as InitConfiguration, extra as InitCallback) }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration?) {
        AppLovinInitManager.a(owner as AppLovinInitManager, extra as String, configuration)
    }

    override fun onShake() {
        val appId = extra as String?
        if (CrashShieldHandler.isObjectCrashing(CodelessManager::class.java)) return
        try {
            val record = owner as FetchedAppSettings?
            val a = record != null && record.codelessEventsEnabled
            val b = FacebookSdk.getCodelessSetupEnabled()
            if (!a || !b) return
            val manager = CodelessManager
            if (CrashShieldHandler.isObjectCrashing(manager)) return
            try {
                // h is set before the task is queued, so a later call that sees h as true returns
                // here without queuing another task.
                if (CodelessManager.h) return
                CodelessManager.h = true
                FacebookSdk.getExecutor().execute(com.facebook.appevents.a_2(appId, 1))
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, manager)
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, CodelessManager::class.java)
        }
    }

    override fun onUnityAdsTokenReady(token: String) { UnityAdsMediationAdapter.a(owner as UnityAdsMediationAdapter, extra as MaxSignalCollectionListener, token) }

    override fun onUserEarnedReward(item: RewardItem) {
        // Kind 0 sends the reward to GoogleAdManagerMediationAdapter and any other kind to
        // GoogleMediationAdapter, both with extra cast to a String.
        when (kind) {
            0 -> GoogleAdManagerMediationAdapter.a(owner as GoogleAdManagerMediationAdapter, extra as String, item)
            else -> GoogleMediationAdapter.a(owner as GoogleMediationAdapter, extra as String, item)
        }
    }

    override fun a(listener: Any?) {
        // Kinds 20 to 25, 27 and 28 set the cast applied to extra before e.a is called; kind 26
        // and any other value cast it to source.p_2.
        when (kind) {
            20 -> e.a(owner as com.dravivan.sdk.video.exo.analytics.a_2, extra as MutableList<*>, listener as c)
            21 -> e.a(owner as com.dravivan.sdk.video.exo.analytics.a_2, extra as i1_2, listener as c)
            22 -> e.a(owner as com.dravivan.sdk.video.exo.analytics.a_2, extra as y, listener as c)
            23 -> e.a(owner as com.dravivan.sdk.video.exo.analytics.a_2, extra as v1_2, listener as c)
            24 -> e.a(owner as com.dravivan.sdk.video.exo.analytics.a_2, extra as x1, listener as c)
            25 -> e.a(owner as com.dravivan.sdk.video.exo.analytics.a_2, extra as v2_2, listener as c)
            27 -> e.a(owner as com.dravivan.sdk.video.exo.analytics.a_2, extra as com.dravivan.sdk.video.exo.text.d, listener as c)
            28 -> e.a(owner as com.dravivan.sdk.video.exo.analytics.a_2, extra as com.dravivan.sdk.video.exo.metadata.c, listener as c)
            else -> e.a(owner as com.dravivan.sdk.video.exo.analytics.a_2, extra as com.dravivan.sdk.video.exo.source.p_2, listener as c)
        }
    }

    override fun invoke(event: Any?, flags: l) { io.oblatec.internal.c.a_2.a(owner as io.oblatec.internal.c.a_2, extra as l0_2, event as io.oblatec.internal.c.b_2, flags) }

    override fun onComplete(file: File) {
        // model and ruleFile are both assigned before h runs; a null h skips the run and leaves
        // only the two fields updated.
        val t = owner as ModelManager.TaskHandler
        t.model = extra as Model
        t.ruleFile = file
        t.h?.run()
    }

    /**
     * Ignores kind and calls a on owner with extra as b2_2, the listener and the possibly null
     * flags.
     */
    override fun a(listener: Any?, flags: n_2?) {
        (owner as e).a(extra as b2_2, listener as c, flags)
    }
}
