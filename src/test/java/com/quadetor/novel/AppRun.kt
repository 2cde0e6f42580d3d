package com.quadetor.novel

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.login.userLoginInfo
import com.quadetor.novel.component.BookTokMainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend
import java.time.Duration

/** Runs the app as a person would: from the launcher intent, with the stand-in backend, following each started activity. */
object AppRun {

    init {
        // The host's uncaught-exception handler, as a device's: a crash ends the JVM. Only AppsFlyer's own worker is let go
        // (printed): the real SDK signs its events with code that it loads as Android dex, which the JVM host can't load.
        // So is an earlier test's background work that meets the next test's application before the host attaches it
        // (Robolectric makes a new application for each test; a device keeps one for the process).
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            e.printStackTrace()
            val unattached = e is NullPointerException && (e.stackTrace.firstOrNull()?.className == "android.content.ContextWrapper"
                || e.stackTrace.any { it.className == "android.app.ActivityThread" && it.methodName == "currentApplication" }
                || e.message?.contains("\"android.app.ActivityThread.currentApplication()\" is null") == true)
            if (!unattached && e.stackTrace.none { it.className.startsWith("com.appsflyer.") }) System.exit(1)
        }
    }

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

    /**
     * Waits for the app's start-up init of AppLovin MAX (the real SDK) to be done: the app's own flag, which Ad.checkMaxInitState
     * reads. Offline the SDK first waits out its settings fetch (10 s of real time, by its own timer), then reads the device,
     * the display among it, through the application it was first given; run while the host swaps one test's application for
     * the next, that read fails (no display), and MAX stays off for the rest of the JVM. A class whose tests need MAX waits
     * after each test too, so the init ends inside the JVM's first test, whichever that is.
     */
    fun maxInitialized() {
        until(40) { Ad.isInitMaxSDK().takeIf { it } }
    }

    /** Starts the activity behind the launcher intent (or [intent]), then each activity it starts, until [target] is in front. */
    fun <A : Activity> startUntil(target: Class<A>, seconds: Long = 40, intent: Intent? = null): ActivityController<A> {
        StubBackend.startIfNeeded()
        val app = RuntimeEnvironment.getApplication()
        val launch = intent ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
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

    /** A new install's user for a test that needs its own check-in and tasks: the backend takes an unknown token as a new user. */
    fun newUser() {
        userLoginInfo?.let { userLoginInfo = it.copy(token = "new-" + System.nanoTime()) }
    }

    /**
     * The main screen, with utilcode (which the app asks for the top activity) pointed at this test's application: from the
     * launcher intent for the first test of a JVM. A second launcher run in one JVM stays on the splash (the attribution client
     * starts once per process), so later tests open the main screen directly, as the launcher does once the user is logged in.
     */
    fun mainScreen(): BookTokMainActivity = mainController().get()

    /** [mainScreen]'s controller, for a test that takes the main screen through its lifecycle. */
    @Suppress("UNCHECKED_CAST")
    fun mainController(): ActivityController<BookTokMainActivity> {
        val app = RuntimeEnvironment.getApplication()
        com.blankj.utilcode.util.Utils.init(app)
        return if (userLoginInfo == null) startUntil(BookTokMainActivity::class.java)
        else start(Intent(app, BookTokMainActivity::class.java)) as ActivityController<BookTokMainActivity>
    }

    /** [mainScreen] for a later test too: the account kept in memory goes back to storage (reset with the application) as the app saved it; waits for the backend's books. */
    fun mainWithBooks(): BookTokMainActivity {
        userLoginInfo?.let { com.quadetor.base.storage.MMKVs.instance.putString("ANONYMOUS_LOGIN_INFO", com.blankj.utilcode.util.GsonUtils.toJson(it)) }
        val main = mainScreen()
        until { texts(main.window.decorView).firstOrNull { it == "The Quiet Detective" } }
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        return main
    }

    /** The first view under [v] that shows [text]. */
    fun find(v: View, text: String): View? = when (v) {
        is TextView -> if (v.text.toString() == text) v else null
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** [v] and every view under it. */
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the nearest clickable view around the text [text] shown under [root]. */
    fun tapText(root: View, text: String) {
        var v: View? = until { views(root).firstOrNull { it is TextView && it.text.toString() == text } }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /**
     * Taps [v] as a finger does: [v] is shown, has a size and lies inside its window, and the touch goes to the window at
     * its centre, or at ([fx],[fy]), fractions of its size.
     */
    fun tapInWindow(v: View, fx: Float = 0.5f, fy: Float = 0.5f) {
        val root = v.rootView
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val rect = Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
        if (!v.isShown || rect.isEmpty || !Rect(0, 0, root.width, root.height).contains(rect)) {
            val name = if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id)
            throw AssertionError("$name at $rect is not shown inside the ${root.width}x${root.height} window")
        }
        val t = SystemClock.uptimeMillis()
        val x = rect.left + v.width * fx
        val y = rect.top + v.height * fy
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
