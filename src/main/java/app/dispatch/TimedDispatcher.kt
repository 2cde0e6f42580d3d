/*
 * Packages a target object, one argument and a timestamp so a call can be queued and later run as
 * a Runnable, with kind choosing the branch that run takes. The three constructors fill the same
 * four fields and differ only in parameter order; the third always sets kind to 2, with an
 * activity name as primary and a Context as secondary. Each branch of run casts primary and
 * secondary to the types it expects and passes them on with time, so a kind that does not match
 * the stored objects throws a ClassCastException when run executes.
 */
package app.dispatch

import android.content.Context
import com.applovin.impl.g5_2
import com.facebook.FacebookSdk
import com.inmobi.media.r
import com.inmobi.media.z5
import com.ironsource.Na
import com.dravivan.sdk.video.exo.video.w
import com.unity3d.mediation.LevelPlayAdError

import io.oblatec.internal.r0.l
import io.oblatec.sdk.AdUnit

/**
 * TimedDispatcher
 * Runnable that forwards a call carrying a timestamp to one of several targets, chosen by [kind].
 * Kind 2 updates the Facebook app events session for an activity.
 */
class TimedDispatcher : Runnable {
    // generic 2-slot dispatcher
    val kind: Int
    val primary: Any?
    val secondary: Any?
    val time: Long

    // ctor 1:(primary, time, secondary, kind)
    constructor(primary: Any?, time: Long, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.time = time
        this.secondary = secondary
    }

    // ctor 2:(primary, secondary, time, kind)
    constructor(primary: Any?, secondary: Any?, time: Long, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.time = time
    }

    // ctor 3: (secondary as Context, primary as String, time) with kind=2
    constructor(ctx: Context, activity: String, time: Long) {
        this.kind = 2
        this.time = time
        this.primary = activity
        this.secondary = ctx
    }

    override fun run() {
        // Kinds 0 to 5 have their own branches; any other value, including negatives, falls to the
        // last branch, which casts primary to w.
        when (kind) {
            0 -> {
                val value = secondary
                val time = this.time
                l.a_2.g(primary as l.a_2, value, time)
            }
            1 -> {
                val thread = secondary as Thread
                val time = this.time
                g5_2.a(primary as g5_2, thread, time)
            }
            3 -> {
                val time = this.time
                val err = secondary as LevelPlayAdError
                Na.g(primary as Na, time, err)
            }
            4 -> {
                val ctxb = secondary as Context
                val time = this.time
                r.a(primary as z5, ctxb, time)
            }
            5 -> {
                val cb = secondary as Function0<*>
                val time = this.time
                AdUnit.a(primary as AdUnit, time, cb)
            }
            // Starts, continues or restarts the session SessionInfo kept in the tracker's g field;
            // time is treated as milliseconds, since it is compared with a timeout in seconds
            // multiplied by 1000.
            2 -> {
                val time = this.time
                val act = primary as String
                val ctx = secondary as Context
                val tracker = com.facebook.appevents.internal.ActivityLifecycleTracker
                val last = com.facebook.appevents.internal.ActivityLifecycleTracker.g?.sessionLastEventTime
                // With no stored session, a SessionInfo starting at time is created and an
                // activation is logged; a stored session whose last event time is null skips
                // straight to the update at the end.
                if (com.facebook.appevents.internal.ActivityLifecycleTracker.g == null) {
                    com.facebook.appevents.internal.ActivityLifecycleTracker.g = com.facebook.appevents.internal.SessionInfo(time, null)
                    com.facebook.appevents.internal.SessionLogger.logActivateApp(act, null,
                        com.facebook.appevents.internal.ActivityLifecycleTracker.i, ctx)
                } else if (last != null) {
                    val delta = time - last
                    val tracker2 = com.facebook.appevents.internal.ActivityLifecycleTracker
                    val settings = com.facebook.internal.FetchedAppSettingsManager.getAppSettingsWithoutQuery(
                        FacebookSdk.getApplicationId()
                    )
                    // Uses the fetched sessionTimeoutInSeconds when settings exist, otherwise the
                    // default; for example, 60 seconds gives a limit of 60000 ms.
                    val timeout = (settings?.sessionTimeoutInSeconds ?: com.facebook.appevents.internal.Constants
                            .getDefaultAppEventsSessionTimeoutInSeconds()) * 1000
                    // With a 60000 ms limit, a gap of 90000 ms logs a deactivation for the old
                    // session and opens a new one, a gap of 5000 ms only counts an interruption,
                    // and a gap of 500 ms changes nothing.
                    if (delta > timeout) {
                        com.facebook.appevents.internal.SessionLogger.logDeactivateApp(act,
                            com.facebook.appevents.internal.ActivityLifecycleTracker.g,
                            com.facebook.appevents.internal.ActivityLifecycleTracker.i)
                        com.facebook.appevents.internal.SessionLogger.logActivateApp(act, null,
                            com.facebook.appevents.internal.ActivityLifecycleTracker.i, ctx)
                        com.facebook.appevents.internal.ActivityLifecycleTracker.g = com.facebook.appevents.internal.SessionInfo(time, null)
                    } else if (delta > 1000L) {
                        com.facebook.appevents.internal.ActivityLifecycleTracker.g?.incrementInterruptionCount()
                    }
                }
                // Runs on every path through kind 2, so a new or restarted session also gets its
                // last event time set before it is written to disk.
                com.facebook.appevents.internal.ActivityLifecycleTracker.g?.sessionLastEventTime = time
                com.facebook.appevents.internal.ActivityLifecycleTracker.g?.writeSessionToDisk()
            }
            else -> {
                val o1 = secondary
                val time = this.time
                (primary as w).a(o1, time)
            }
        }
    }
}
