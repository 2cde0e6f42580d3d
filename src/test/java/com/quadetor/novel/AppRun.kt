package com.quadetor.novel

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend
import java.time.Duration

/** Runs the app as a person would: from the launcher intent, with the stand-in backend, following each started activity. */
object AppRun {

    /** Lets the main looper and the app's background work run until [done] gives a value, or fails after [seconds]. */
    fun <T : Any> until(seconds: Long = 25, done: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not reached in $seconds s")
    }

    /** Starts the activity behind the launcher intent, then each activity it starts, until [target] is in front. */
    fun <A : Activity> startUntil(target: Class<A>, seconds: Long = 40): ActivityController<A> {
        StubBackend.startIfNeeded()
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var controller: ActivityController<out Activity> = start(launch)
        return until(seconds) {
            if (target.isInstance(controller.get())) {
                @Suppress("UNCHECKED_CAST")
                controller as ActivityController<A>
            } else {
                shadowOf(app).nextStartedActivity?.let { controller = start(it) }
                null
            }
        }
    }

    fun start(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component?.className
            ?: RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0).first().activityInfo.name) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
