package com.quadetor.novel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.brinelin.novel.dsbridge.DWebView
import com.brinelin.novel.ui.NovelWebActivity
import com.quadetor.business.component.ui.PreviewPictureActivity
import com.quadetor.business.component.ui.me.qa.QAActivity
import com.quadetor.business.component.ui.web.SimpleWebActivity
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.tools.business.inputIntent
import com.quadetor.novel.component.BookTokMainActivity
import com.quadetor.novel.component.ProtocolActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The in-app web page with its JS bridge, and the static pages.
 * Robolectric's WebView runs no JavaScript: the test makes the calls that the page's script makes on the
 * bridge object the app registers (window._dsbridge.call(name, argsJson)) and reads what goes back to the page
 * (the call's return value, or the script the app evaluates in the page).
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Tests of this class share one JVM: point the utilcode library (which the app asks for the top activity) at this test's application. */
    @Before
    fun utilcodeOnThisApplication() {
        com.blankj.utilcode.util.Utils.init(app)
    }

    private fun find(v: View, text: String): View? = AppRun.find(v, text)

    private fun <T : View> view(a: Activity, id: String): T = a.findViewById<T>(a.resources.getIdentifier(id, "id", a.packageName))!!

    private fun main(): BookTokMainActivity = AppRun.mainScreen()

    /** The next activity the app starts, started and returned. */
    private fun next(): Activity = AppRun.start(AppRun.until(10) { shadowOf(app).nextStartedActivity }).get()

    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The page's script, as it would run in a browser: each line is one bridge call the test makes below. */
    private val page = """
        <html><body><script>
        var info = JSON.parse(_dsbridge.call("getPagerInfo", JSON.stringify({data: null}))).data;
        var user = JSON.parse(_dsbridge.call("getUserInfo", JSON.stringify({data: null}))).data;
        _dsbridge.call("onTitleName", JSON.stringify({data: {title: "Bonus Week", show: true, contentColor: "#222222"}}));
        window.cb1 = function (saved) { document.title = saved; };
        _dsbridge.call("appPageVisible", JSON.stringify({data: {tab: "week"}, _dscbstub: "cb1"}));
        _dsbridge.call("finishPage", JSON.stringify({data: null}));
        </script></body></html>
    """.trimIndent()

    // ---- in-app web page with the JS bridge

    @Test
    fun webPageBridgeAnswersThePagesCalls() {
        val main = main()
        val file = File.createTempFile("bridge", ".html").apply { writeText(page) }
        inputIntent("""{"target_page":"WEB_INAPP","value":"file://${file.path}"}""", main, "inbox")
        val webCtl = AppRun.start(AppRun.until(10) { shadowOf(app).nextStartedActivity })
        val web = webCtl.get() as NovelWebActivity
        val webView = view<DWebView>(web, "novel_web")
        assertEquals("file://${file.path}", shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("_dsbridge") as DWebView.InnerJavascriptInterface

        val info = JSONObject(bridge.call("getPagerInfo", """{"data":null}"""))
        assertEquals(0, info.getInt("code"))
        assertEquals("inbox", JSONObject(info.getString("data")).getString("from"))
        assertTrue(bridge.call("getUserInfo", """{"data":null}""").contains(userLoginInfo!!.uuid))

        bridge.call("onTitleName", """{"data":{"title":"Bonus Week","show":true,"contentColor":"#222222"}}""")
        AppRun.until { find(web.window.decorView, "Bonus Week") }

        bridge.call("appPageVisible", """{"data":{"tab":"week"},"_dscbstub":"cb1"}""")
        webCtl.pause().resume()   // back to the page: the app answers cb1 with the saved data
        val script = AppRun.until { shadowOf(webView).lastEvaluatedJavascript?.takeIf { it.contains("cb1") } }
        assertTrue(script, script.contains("window.cb1(\"{\\\"tab\\\":\\\"week\\\"}\")"))

        // error path: a method the app does not offer answers code -1
        assertEquals(-1, JSONObject(bridge.call("noSuchMethod", """{"data":null}""")).getInt("code"))

        // a download that no installed app can open leaves the page as it is
        shadowOf(app).checkActivities(true)
        shadowOf(webView).downloadListener.onDownloadStart("https://files.example/book.epub", "", "", "application/epub+zip", 0)
        shadowOf(app).checkActivities(false)

        bridge.call("finishPage", """{"data":null}""")
        assertTrue(web.isFinishing)
    }

    // ---- static pages

    @Test
    fun staticPagesShowTheirContent() {
        val main = main()
        view<View>(main, "me_tab").performClick()
        AppRun.until { view<View>(main, "qa_item").takeIf { it.isShown } }.performClick()
        val qa = next() as QAActivity
        AppRun.until { find(qa.window.decorView, "What are coins and bonus?") }

        view<View>(main, "join_our_community_item").performClick()
        val community = next() as SimpleWebActivity
        assertEquals("https://social.example/groups/reader-club", shadowOf(webViews(community.window.decorView).single()).lastLoadedUrl)

        ProtocolActivity.launchPrivacy()
        val privacy = next() as ProtocolActivity
        AppRun.until { find(privacy.window.decorView, "Privacy Policy") }
        assertEquals("http://www.reader.example/policy/show.php?id=168", shadowOf(view<WebView>(privacy, "web_container")).lastLoadedUrl)

        PreviewPictureActivity.launchPreviewPicture(main, "http://127.0.0.1/cover.png")
        val preview = next() as PreviewPictureActivity
        val photo = view<View>(preview, "photo_view")
        val t = android.os.SystemClock.uptimeMillis()
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10f, 10f, 0))
        AppRun.until { preview.isFinishing.takeIf { it } }   // a tap closes the preview
    }
}
