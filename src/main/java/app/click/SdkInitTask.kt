/*
 * Runs one small job per run, picked by type, and an instance repeats the same job every time it
 * runs. Type 0 dismisses and forgets the loading dialog. The Facebook branches persist or flush
 * the event queue, refresh app settings, clear stored user data, restore the session, load AAM
 * rules and log in-app purchases. The remaining branches make single calls into classes of the
 * AppLovin, IronSource, Vungle and InMobi libraries. Several Facebook branches skip their work
 * when CrashShieldHandler.isObjectCrashing reports the class, and they pass any Throwable to
 * handleThrowable instead of letting it escape run.
 */
package app.click

import android.util.Log

import com.applovin.impl.k7
import com.facebook.FacebookSdk
import com.facebook.appevents.AnalyticsUserIDStore
import com.facebook.appevents.AppEventCollection
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventStore
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.aam.MetadataRule
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseEventManager
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.SessionInfo
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.quadetor.base.base.BaseDialogFragment
import com.quadetor.business.loading.LoadingDialog
import com.inmobi.media.Cb
import com.inmobi.media.D5
import com.inmobi.media.L3
import com.inmobi.media.O2
import com.inmobi.media.oe
import com.inmobi.media.s_2
import com.inmobi.media.te
import com.inmobi.media.x2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.ironsource.ge
import com.vungle.ads.AnalyticsClient

/**
 * Runs one of several background tasks, chosen by [type].
 */
class SdkInitTask(@JvmField val type: Int) : Runnable {

  override fun run() {
    when (type) {
      0 -> {
        // The dialog is read into a local so the null check and dismiss act on one instance.
        // Clearing the static field afterwards stops a later run from dismissing it again.
        val dialog: BaseDialogFragment? = LoadingDialog.dialog
        if (dialog != null) {
          dialog.dismiss()
          LoadingDialog.dialog = null
        }
      }
      1 -> k7.c()
      2 -> AnalyticsUserIDStore.a()
      3 -> {
        if (!CrashShieldHandler.isObjectCrashing(AppEventQueue::class.java)) {
          try {
            // The events are written to the store and then replaced by an empty collection, so the
            // same events are not persisted a second time.
            AppEventStore.persistEvents(AppEventQueue.appEventCollection)
            AppEventQueue.appEventCollection = AppEventCollection()
          } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AppEventQueue::class.java)
          }
        }
      }
      4 -> {
        if (!CrashShieldHandler.isObjectCrashing(AppEventQueue::class.java)) {
          try {
            // The pending-timer handle is dropped before flushing. The flush itself is skipped
            // when the flush behavior is EXPLICIT_ONLY.
            AppEventQueue.scheduledFuture = null
            if (AppEventsLogger.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
              AppEventQueue.flushAndWait(FlushReason.TIMER)
            }
          } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AppEventQueue::class.java)
          }
        }
      }
      5 -> {
        // Several queued keys can share an application id, so ids go through a set and each is
        // queried once. For example, keys for ids A, A and B lead to two queries.
        AppEventQueue.getKeySet().map {
          it.applicationId
        }.toSet().forEach {
          FetchedAppSettingsManager.queryAppSettings(it, true)
        }
      }
      6 -> {
        if (!CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) {
          try {
            // An uninitialized store is initialized synchronously after the warning, so the
            // clearing below works on loaded data.
            if (!UserDataStore.initialized.get()) {
              Log.w("UserDataStore", "initStore should have been called before calling setUserData")
              UserDataStore.initAndWait()
            }
            // Both the in-memory hashed data and the persisted copy are cleared. SharedPreferences
            // treats a null putString as removing the key, and apply writes asynchronously.
            UserDataStore.externalHashedUserData.clear()
            UserDataStore.sharedPreferences.edit().putString("com.facebook.appevents.UserDataStore.userData", null).apply()
          } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, UserDataStore::class.java)
          }
        }
      }
      7 -> {
        // A stored session is loaded only when none is current, so an existing session is never
        // replaced.
        if (ActivityLifecycleTracker.currentSession == null) {
          ActivityLifecycleTracker.currentSession = SessionInfo.getStoredSessionInfo()
        }
      }
      8 -> {
        // nothing to run
      }
      // Types 9 to 25 each forward to one static call, with no crash-shield handling here.
      9 -> ge.g()
      10 -> AnalyticsClient.b()
      11 -> Cb.c()
      12 -> Cb.a()
      13 -> D5.c()
      14 -> L3.P()
      15 -> L3.R()
      16 -> L3.N()
      17 -> L3.L()
      18 -> O2.a()
      19 -> oe.b()
      20 -> s_2.e()
      21 -> s_2.d()
      22 -> te.f()
      23 -> x2.a()
      24 -> InMobiSdk.b()
      25 -> InMobiUnifiedIdService.a()
      26 -> {
        if (!CrashShieldHandler.isObjectCrashing(MetadataIndexer::class.java)) {
          try {
            val applicationContext = FacebookSdk.getApplicationContext()
            // Rules are loaded and indexing enabled only when tracking is not limited. Otherwise
            // enabled keeps its previous value.
            if (!AttributionIdentifiers.isTrackingLimited(applicationContext)) {
              // This inner check is keyed on the MetadataIndexer object rather than its class. If
              // rule loading fails, that failure is handled here and enabled is still set to true
              // below.
              if (!CrashShieldHandler.isObjectCrashing(MetadataIndexer)) {
                try {
                  // The false here differs from the true passed for each id in type 5.
                  val settings: FetchedAppSettings? = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
                  if (settings != null) {
                    val rawAamRules = settings.rawAamRules
                    if (rawAamRules != null) {
                      MetadataRule.updateRules(rawAamRules)
                    }
                  }
                } catch (e: Throwable) {
                  CrashShieldHandler.handleThrowable(e, MetadataIndexer)
                }
              }
              MetadataIndexer.enabled = true
            }
          } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, MetadataIndexer::class.java)
          }
        }
      }
      27 -> {
        val applicationContext = FacebookSdk.getApplicationContext()
        val inappPurchaseDataList = InAppPurchaseEventManager.getPurchasesInapp(applicationContext, InAppPurchaseActivityLifecycleTracker.inAppBillingObj).let {
          // Current in-app purchases are logged when there are any. Only when that list is empty
          // is the purchase history logged instead.
          if (it.isEmpty()) {
            InAppPurchaseEventManager.getPurchaseHistoryInapp(applicationContext, InAppPurchaseActivityLifecycleTracker.inAppBillingObj)
          } else it
        }

        // The false flag is used for in-app lists, and true for the subscription list in type 28.
        InAppPurchaseActivityLifecycleTracker.logPurchase(
          applicationContext, inappPurchaseDataList, false
        )
      }

      28 -> {
        val applicationContext = FacebookSdk.getApplicationContext()
        val inappPurchaseDataList = InAppPurchaseEventManager.getPurchasesInapp(applicationContext, InAppPurchaseActivityLifecycleTracker.inAppBillingObj)

        InAppPurchaseActivityLifecycleTracker.logPurchase(
          applicationContext, inappPurchaseDataList, false
        )
        // Subscriptions are fetched and logged as a separate list after the in-app one, each with
        // its own flag.
        val subsPurchaseDataList = InAppPurchaseEventManager.getPurchasesSubs(applicationContext, InAppPurchaseActivityLifecycleTracker.inAppBillingObj)
        InAppPurchaseActivityLifecycleTracker.logPurchase(
          applicationContext, subsPurchaseDataList, true
        )
      }
      else -> {
        // Every type above 28, and any negative type, lands in this branch.
        if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseAutoLogger::class.java)) {
          try {
            InAppPurchaseAutoLogger.a()
          } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, InAppPurchaseAutoLogger::class.java)
          }
        }
      }
    }
  }

}
