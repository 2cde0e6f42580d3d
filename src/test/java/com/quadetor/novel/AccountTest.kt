package com.quadetor.novel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.CancellationSignal
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.credentials.CredentialManager
import androidx.viewpager2.widget.ViewPager2
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import com.brinelin.novel.af.SdkAttributionResult
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.quadetor.business.component.ui.DeleteAccountActivity
import com.quadetor.business.component.ui.general.InboxActivity
import com.quadetor.business.component.ui.login.google.GoogleSignInManager
import com.quadetor.business.component.ui.me.LoginActivity
import com.quadetor.business.component.ui.me.qa.QAActivity
import com.quadetor.business.google.deviceFcmToken
import com.quadetor.business.google.uploadServerFcmToken
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.manager.UNClientSdkManager
import com.quadetor.business.network.RetrofitNetwork
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.network.service.InboxService
import com.quadetor.business.widget.me.MeItemInboxView
import com.quadetor.novel.component.BookTokMainActivity
import com.quadetor.novel.component.FeedBackActivity
import com.quadetor.novel.component.GiftActivity
import com.quadetor.novel.component.ProtocolActivity
import com.quadetor.novel.component.SettingActivity
import com.quadetor.novel.inbox.InBoxRepository
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend
import java.util.Base64
import java.util.concurrent.Executor

/** The account from the Me tab: log in and bind, log out, delete account, Me tab, settings, profile, inbox. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Tests of this class share one JVM: point the utilcode library (which the app asks for the top activity) at this test's application. */
    @Before
    fun utilcodeOnThisApplication() {
        com.blankj.utilcode.util.Utils.init(app)
    }

    private fun find(v: View, text: String): View? = AppRun.find(v, text)

    private fun clickable(v: View): View {
        var c: View = v
        while (!c.isClickable) c = c.parent as View
        return c
    }

    private fun view(a: Activity, id: String): View = a.findViewById<View>(a.resources.getIdentifier(id, "id", a.packageName))!!

    private fun main(): BookTokMainActivity = AppRun.mainScreen()

    /** The next activity the app starts, started and returned. */
    private fun next(): Activity = AppRun.start(AppRun.until(10) { shadowOf(app).nextStartedActivity }).get()

    /** Main screen, Me tab selected. */
    private fun meTab(): BookTokMainActivity {
        val main = main()
        view(main, "me_tab").performClick()
        AppRun.until { view(main, "setting_item").takeIf { it.isShown } }
        return main
    }

    private fun toastSaid(text: String) = AppRun.until(10) { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }

    /**
     * The Google account sheet as the service answers it: the account the test hands in, as an ID-token credential, or (null)
     * the user closing the sheet. The real Credential Manager never answers on the Robolectric host (no credential service).
     */
    internal fun googleAnswers(sub: String?) {
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":"$sub","email":"$sub@example.com"}""".toByteArray())
        val credential = GoogleIdTokenCredential.Builder().setId("$sub@example.com").setIdToken("e30.$payload.sig").build()
        val answer = GetCredentialResponse(CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, credential.data))
        val manager = object : CredentialManager {
            override suspend fun getCredential(context: Context, request: GetCredentialRequest) =
                if (sub == null) throw GetCredentialCancellationException("the user closed the account sheet") else answer
            override fun getCredentialAsync(context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?,
                executor: Executor, callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>) = TODO()
            override fun getCredentialAsync(context: Context, pendingGetCredentialHandle: androidx.credentials.PrepareGetCredentialResponse.PendingGetCredentialHandle,
                cancellationSignal: CancellationSignal?, executor: Executor,
                callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>) = TODO()
            override fun prepareGetCredentialAsync(request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
                callback: CredentialManagerCallback<androidx.credentials.PrepareGetCredentialResponse, GetCredentialException>) = TODO()
            override fun createCredentialAsync(context: Context, request: androidx.credentials.CreateCredentialRequest, cancellationSignal: CancellationSignal?,
                executor: Executor, callback: CredentialManagerCallback<androidx.credentials.CreateCredentialResponse, androidx.credentials.exceptions.CreateCredentialException>) = TODO()
            override fun clearCredentialStateAsync(request: androidx.credentials.ClearCredentialStateRequest, cancellationSignal: CancellationSignal?,
                executor: Executor, callback: CredentialManagerCallback<Void?, androidx.credentials.exceptions.ClearCredentialException>) = TODO()
            override fun createSettingsPendingIntent() = TODO()
        }
        GoogleSignInManager::class.java.getDeclaredField("credentialManager").apply { isAccessible = true }.set(GoogleSignInManager, manager)
    }

    /** Me tab > login > the button [id] (lv_google, lv_facebook); returns the login page after the tap. */
    private fun tapLogin(id: String): LoginActivity {
        val main = meTab()
        view(main, "ll_login").performClick()
        val login = next() as LoginActivity
        view(login, id).performClick()
        return login
    }

    /** The activity that [caller] started for a result, started as Android does (with [caller] as its calling activity), and its intent. */
    private fun startedForResult(caller: Activity): Pair<Intent, ActivityController<out Activity>> {
        val intent = AppRun.until(10) { shadowOf(caller).nextStartedActivityForResult }.intent
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        shadowOf(controller.get()).setCallingActivity(caller.componentName)
        return intent to controller.setup()
    }

    /** Hands [caller] the result that [done] finished with, for the [intent] it started [done] with. */
    private fun returnResult(done: Activity, caller: Activity, intent: Intent) {
        AppRun.until(10) { done.isFinishing.takeIf { it } }
        shadowOf(caller).receiveResult(intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
    }

    // ---- log in and bind

    @Test
    fun googleLoginBindsTheAccountOnTheBackend() {
        googleAnswers("g-31")
        val login = tapLogin("lv_google")
        toastSaid("Logged in successfully")
        assertTrue(login.isFinishing)
        val info = runBlocking { UserRepository().requestUserInfo() }!!
        assertEquals("GOOGLE", info.platform)
        assertEquals("g-31", info.platformUserId)
        assertTrue(userLoginInfo!!.isThirdPlatform())
    }

    @Test
    fun cancelledGoogleSignInShowsLoginFailed() {
        googleAnswers(null)
        val login = tapLogin("lv_google")
        toastSaid("Log in failed")
        assertFalse(login.isFinishing)
        assertEquals("", runBlocking { UserRepository().requestUserInfo() }!!.platform)
    }

    /** Offline: the SDK's login page opens facebook.com in a browser tab, which can't reach it; the user comes back and the login fails. */
    @Test
    fun facebookLoginThatCannotReachFacebookShowsLoginFailed() {
        fun account() = runBlocking { UserRepository().requestUserInfo() }!!.let { it.platform to it.platformUserId }
        val before = account()
        val login = tapLogin("lv_facebook")
        val (toFacebook, facebook) = startedForResult(login)          // the SDK's FacebookActivity
        val (toTab, tab) = startedForResult(facebook.get())          // its browser tab on facebook.com
        tab.pause().resume()                                         // back from the browser without logging in
        returnResult(tab.get(), facebook.get(), toTab)
        returnResult(facebook.get(), login, toFacebook)
        toastSaid("Log in failed")
        assertFalse(login.isFinishing)
        assertEquals(before, account())
    }

    /** Facebook's answer, as its login page returns it: a token for the permissions asked; the app binds it on the backend. */
    @Test
    fun facebookLoginBindsTheAccountOnTheBackend() {
        val login = tapLogin("lv_facebook")
        val toFacebook = AppRun.until(10) { shadowOf(login).nextStartedActivityForResult }.intent
        val request = toFacebook.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token-31", request.applicationId, "fb-31", request.permissions, null, null, null, null, null, null)
        shadowOf(login).receiveResult(toFacebook, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        toastSaid("Logged in successfully")
        assertTrue(login.isFinishing)
        val info = runBlocking { UserRepository().requestUserInfo() }!!
        assertEquals("FACEBOOK", info.platform)
        assertEquals("fb-31", info.platformUserId)
    }

    // ---- log out, delete account

    @Test
    fun logoutFromSettingsRenewsTheAnonymousAccount() {
        googleAnswers("g-32")
        tapLogin("lv_google")
        toastSaid("Logged in successfully")
        val bound = userLoginInfo!!.uuid
        val main = main()
        view(main, "me_tab").performClick()
        AppRun.until { view(main, "setting_item").takeIf { it.isShown } }.performClick()
        val settings = next() as SettingActivity
        val logout = view(settings, "logout_btn")
        assertTrue(logout.isShown)
        logout.performClick()
        val dialog = AppRun.until { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        clickable(find(dialog.window!!.decorView, "Log out")!!).performClick()
        AppRun.until { settings.isFinishing.takeIf { it } }
        assertNotEquals(bound, userLoginInfo!!.uuid)
        val info = runBlocking { UserRepository().requestUserInfo() }!!
        assertEquals(userLoginInfo!!.uuid, info.uuid)
        assertEquals("", info.platform)
    }

    @Test
    fun deleteAccountMakesTheBackendForgetTheUser() {
        val main = meTab()
        val before = userLoginInfo!!.uuid
        view(main, "setting_item").performClick()
        val settings = next()
        clickable(AppRun.until { find(settings.window.decorView, "Delete account") }).performClick()
        val delete = next() as DeleteAccountActivity
        AppRun.tapInWindow(view(delete, "delete_my_account"))
        toastSaid(app.getString(com.quadetor.business.R.string.agree_delete))   // error path: not agreed yet
        AppRun.tapInWindow(view(delete, "agree_delete"))
        AppRun.tapInWindow(view(delete, "delete_my_account"))
        val dialog = AppRun.until { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // the dialog's words are its message and the buttons that its code handles
        val dead = AppRun.views(dialog.window!!.decorView).filter { it is TextView && it.isShown && it.text.isNotEmpty() && !it.hasOnClickListeners() }
        assertEquals(listOf(com.quadetor.business.R.id.content), dead.map { it.id })
        AppRun.tapInWindow(dialog.findViewById(com.quadetor.business.R.id.delete))
        val back = AppRun.until { shadowOf(app).nextStartedActivity }
        assertEquals(BookTokMainActivity::class.java.name, back.component!!.className)
        // The backend no longer knows the old token: it answers as for a new anonymous user.
        assertNotEquals(before, runBlocking { UserRepository().requestUserInfo() }!!.uuid)
    }

    // ---- the Me tab

    @Test
    fun meTabShowsTheUserAndTheNewestUnreadMailAndOpensFaqAndFeedback() {
        val inbox = RetrofitNetwork.retrofit.create(InboxService::class.java)
        runBlocking { inbox.getUpdateNotification(true, JSONArray(), "02") }   // no unread mail: the inbox entry shows no notice
        val main = meTab()
        val name = runBlocking { UserRepository().requestUserInfo() }!!.nickName
        AppRun.until { find(main.window.decorView, name) }
        assertFalse((view(main, "inbox_item") as MeItemInboxView).binding.llNotificationContent.isShown)
        runBlocking { inbox.getUpdateNotification(true, JSONArray(), "01") }   // the user's mail unread, seen when the Me page shows again
        val newest = runBlocking { InBoxRepository().requestNotifications(1, 20) }!!.list!!.first { it.isUnRead() }
        view(main, "library_tab").performClick()
        view(main, "me_tab").performClick()
        // the newest unread mail (a new user's welcome) is shown on the inbox entry and marked read on the backend
        val mail = AppRun.until { find(main.window.decorView, newest.title) }
        AppRun.until { runBlocking { inbox.getNotificationUnreadCount().body()!!.data!!.count }.takeIf { it == 0L } }
        // a tap on the mail, scrolled into view as a user would, opens its page (the welcome's: the gift tab, whose bubbles
        // animate without a pause: a paused Choreographer lets the looper go idle, as in GiftTest)
        AppRun.until { mail.takeIf { !it.isLayoutRequested } }
        mail.requestRectangleOnScreen(Rect(0, 0, mail.width, mail.height), true)
        AppRun.until { mail.takeIf { !it.isLayoutRequested } }
        ShadowChoreographer.setPaused(true)
        AppRun.tapInWindow(mail)
        AppRun.until(10) { (view(main, "main_container") as ViewPager2).currentItem.takeIf { it == 2 } }
        // a top-up, which the backend mails, and the welcome unread: the Me page's inbox row counts two on its badge
        WalletTest().buy("stub.coins.100", "tok-inbox")
        runBlocking { inbox.getUpdateNotification(true, JSONArray(), "01") }
        view(main, "me_tab").performClick()
        AppRun.until { (view(main, "inbox_item") as MeItemInboxView).binding.tvInboxMessage.takeIf { it.isShown && it.text.toString() == "2" } }
        view(main, "qa_item").performClick()
        assertTrue(next() is QAActivity)
        view(main, "feedback_item").performClick()
        val feedback = next() as FeedBackActivity
        // A photo picked for the feedback goes to Aliyun OSS; the upload fails on the host and no photo is added.
        val root = feedback.binding.viewRoot
        fun loading() = (0 until root.childCount).any { root.getChildAt(it).javaClass.simpleName == "LoadingDialogView" }
        AppRun.tapInWindow(AppRun.until { feedback.binding.photoRv.getChildAt(0) })   // the add cell opens the picker
        val pick = AppRun.until(10) { shadowOf(feedback).nextStartedActivityForResult }
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(android.net.Uri.parse("content://media/external/images/1")))
        assertTrue(loading())
        AppRun.until(60) { (!loading()).takeIf { it } }
        assertEquals(1, feedback.binding.photoRv.adapter!!.itemCount)   // only the add cell
    }

    // ---- settings

    @Test
    fun settingsItemsOpenTheirScreens() {
        val main = meTab()
        view(main, "setting_item").performClick()
        val settings = next() as SettingActivity
        val opens = mapOf("Language" to "LanguageChangeActivity", "Terms of Service" to ProtocolActivity::class.java.simpleName,
            "Privacy Policy" to ProtocolActivity::class.java.simpleName, "Delete account" to DeleteAccountActivity::class.java.simpleName)
        for ((item, screen) in opens) {
            clickable(AppRun.until { find(settings.window.decorView, item) }).performClick()
            assertEquals(item, screen, AppRun.until(10) { shadowOf(app).nextStartedActivity }.component!!.shortClassName.substringAfterLast('.'))
        }
        val rv = view(settings, "setting_rv")   // the generated layout gives the list little height: lay it out tall enough for every row
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 320, 2000)
        AppRun.until { find(settings.window.decorView, "v" + com.blankj.utilcode.util.AppUtils.getAppVersionName()) }   // the version row
    }

    // ---- profile and user tags

    @Test
    fun userTagsAndTheDeviceTokenReachTheUsersProfile() {
        main()
        val token = userLoginInfo!!.token
        UNClientSdkManager.finishAttributionResult(SdkAttributionResult("Organic", "", "", "", "", ""))   // attribution done: it uploads the tag
        val tag = AppRun.until { StubBackend.recorded(token)["tag:userInfo"] as Map<*, *>? }
        assertEquals("start", tag["action"])
        deviceFcmToken = "fcm-36"   // what Firebase Messaging hands the app
        runBlocking { uploadServerFcmToken() }
        assertEquals("fcm-36", StubBackend.recorded(token)["deviceToken"])
    }

    // ---- inbox

    @Test
    fun inboxShowsTheBackendsNotificationsAndATapRoutesToRewards() {
        val main = main()
        // a top-up, which the backend mails, and every mail unread: the Me page shows the newest (the top-up's) and marks it read
        WalletTest().buy("stub.coins.100", "tok-inbox-37")
        runBlocking { RetrofitNetwork.retrofit.create(InboxService::class.java).getUpdateNotification(true, JSONArray(), "01") }
        view(main, "me_tab").performClick()
        AppRun.until { runBlocking { InBoxRepository().requestNotifications(1, 20) }!!.list!!.first().takeIf { !it.isUnRead() } }
        view(main, "inbox_item").performClick()
        val inbox = next() as InboxActivity
        val title = AppRun.until { find(inbox.window.decorView, "Welcome")?.takeIf { !it.isLayoutRequested } }
        // the unread mail (the welcome) shows a dot by its title, the read one none
        fun dot(title: View): View = (title.parent as View).findViewById(com.quadetor.business.R.id.tip_oval)
        val unread = dot(title)
        assertTrue(unread.isShown && unread.background != null && unread.width > 0 && unread.height > 0)
        assertTrue(unread.left >= title.right && (unread.top + unread.bottom) / 2 in title.top..title.bottom)
        assertFalse(dot(find(inbox.window.decorView, "Top-up successful")!!).isShown)
        clickable(title).performClick()
        val routed = AppRun.until(10) { shadowOf(app).nextStartedActivity }
        assertEquals(GiftActivity::class.java.name, routed.component!!.className)
    }
}
