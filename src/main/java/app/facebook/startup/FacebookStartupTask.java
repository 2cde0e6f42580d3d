/*
 * Runs one of several Facebook SDK startup jobs, picked by the task index given at construction.
 * Jobs 0 to 4 are each guarded by CrashShieldHandler: the job is skipped when its class is flagged
 * as crashing, and a throwable it raises is reported to the handler instead of escaping run(). Job
 * 1 loads models, preferring a fresh copy cached in SharedPreferences. When there is no usable
 * cache it fetches through manager.c() and stores the result with the current time. It then
 * applies the models. Job 4 starts SuggestedEventsManager behind a flag.
 */
package app.facebook.startup;

import android.content.SharedPreferences;

import com.facebook.FacebookSdk;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.integrity.IntegrityManager;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class FacebookStartupTask implements Runnable {
    /**
     * Values 0 through 4 each select a guarded case in run(). Any other value falls to the
     * unguarded ANR detector call.
     */
    public final int task;

    public FacebookStartupTask(int i) {
        this.task = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        JSONObject models;
        switch (this.task) {
            case 0:
                // When the class is already marked as crashing, the whole job is skipped silently.
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseAutoLogger.class)) {
                    try {
                        InAppPurchaseAutoLogger.a.a();
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, InAppPurchaseAutoLogger.class);
                    }
                }
                break;
            case 1:
                ModelManager modelManager = ModelManager.a;
                if (!CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                    try {
                        // The cached models and their fetch time share this preferences file. Mode
                        // 0 is Context.MODE_PRIVATE.
                        SharedPreferences sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                        String string = sharedPreferences.getString("models", null);
                        JSONObject cachedModels;
                        // A missing or empty stored string becomes an empty JSONObject, and an
                        // empty JSONObject forces a fetch below.
                        if (string != null && string.length() != 0) {
                            cachedModels = new JSONObject(string);
                        } else {
                            cachedModels = new JSONObject();
                        }
                        // A value of 0 means no fetch time has been recorded.
                        long timestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
                        FeatureManager featureManager = FeatureManager.INSTANCE;
                        boolean isModelRequestEnabled = FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest);
                        ModelManager manager = ModelManager.a;
                        // The cache is bypassed if the feature is off, nothing is cached, the
                        // manager is flagged or no time is stored. The fetched result is saved
                        // with the current time. A null fetch ends the job without applying
                        // anything.
                        if (!isModelRequestEnabled || cachedModels.length() == 0 || CrashShieldHandler.isObjectCrashing(manager) || timestamp == 0) {
                            models = manager.c();
                            if (models == null) {
                                break;
                            }
                            sharedPreferences.edit().putString("models", models.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                        } else {
                            models = null;
                            // For example, a cache fetched 50 hours ago (180,000,000 ms) is
                            // reused. One fetched 73 hours ago (262,800,000 ms) leaves models null
                            // and triggers a refetch.
                            try {
                                // cached models are reused for three days
                                if (System.currentTimeMillis() - timestamp < 259200000L) {
                                    models = cachedModels;
                                }
                            } catch (Throwable e) {
                                CrashShieldHandler.handleThrowable(e, manager);
                            }
                            if (models == null) {
                                models = manager.c();
                                if (models == null) {
                                    break;
                                }
                                sharedPreferences.edit().putString("models", models.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                            }
                        }
                        // Reached only with a non-null model set, whether cached or freshly
                        // fetched. The models are handed over before b() is called.
                        manager.a(models);
                        manager.b();
                        break;
                    } catch (Exception unused) {
                    } catch (Throwable e) {
                        // Exception subclasses are caught silently by the clause above, for
                        // example a JSONException from a corrupt cached string. Only other
                        // throwables reach the crash handler.
                        CrashShieldHandler.handleThrowable(e, ModelManager.class);
                        break;
                    }
                }
                break;
            case 2:
                ModelManager modelManager4 = ModelManager.a;
                if (!CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                    try {
                        // The guard and the error reporting use ModelManager's class, not
                        // SuggestedEventsManager's.
                        SuggestedEventsManager.enable();
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, ModelManager.class);
                    }
                }
                break;
            case 3:
                ModelManager modelManager5 = ModelManager.a;
                if (!CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                    try {
                        IntegrityManager.enable();
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, ModelManager.class);
                    }
                }
                break;
            case 4:
                SuggestedEventsManager suggestedEventsManager = SuggestedEventsManager.a;
                if (!CrashShieldHandler.isObjectCrashing(SuggestedEventsManager.class)) {
                    try {
                        AtomicBoolean atomicBoolean = SuggestedEventsManager.b;
                        // Only a run that finds the flag unset makes the call. Later case-4 runs
                        // do nothing.
                        if (!atomicBoolean.get()) {
                            atomicBoolean.set(true);
                            SuggestedEventsManager.a.a();
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, SuggestedEventsManager.class);
                    }
                }
                break;
            default:
                ANRDetector.a();
                break;
        }
    }
}
