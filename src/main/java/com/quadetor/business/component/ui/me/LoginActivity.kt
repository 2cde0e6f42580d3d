/*
 * Hosts the login screen: companion helpers pack a LoginEngine into the intent extra "LOGIN_DATA",
 * and initView reads it back, throwing if it is absent, then lays out the screen according to its
 * loginEnter value. Taps on the Facebook and Google buttons show a loading overlay and hand off to
 * LoginRoute or the view model, passing this activity as the LoginListener. Those flows report
 * back through onSuccess or onFailed, which hide the overlay and track and toast the outcome. On
 * success they also finish with a result. A countdown view runs only in launcher-guide mode,
 * following onResume and onPause.
 */
package com.quadetor.business.component.ui.me

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.quadetor.business.R
import com.quadetor.business.component.adapter.gift.GiftsTaskUserUtils
import com.quadetor.business.component.dialog.pay.PaymentLoginAgainDialog
import com.quadetor.business.component.model.LoginViewModel
import com.quadetor.business.component.ui.login.LoginChannel
import com.quadetor.business.component.ui.login.LoginEngine
import com.quadetor.business.component.ui.login.LoginEnter
import com.quadetor.business.component.ui.login.LoginListener
import com.quadetor.business.component.ui.login.LoginRoute
import com.quadetor.business.component.ui.login.ThirdLoginInfo
import com.quadetor.business.databinding.ActivityLoginBinding
import com.quadetor.business.loading.hideLoginLoading
import com.quadetor.business.loading.showLoginLoading
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.server_config.user.User
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.getIntentParcelable
import com.quadetor.business.tools.px
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.track.login.uploadLoginPageShow
import com.quadetor.business.track.login.uploadLoginSuccessTrack
import com.quadetor.business.track.login.uploadLoginTrack
import com.quadetor.business.track.ThinkingManager
import com.quadetor.business.utils.ToastUtils
import com.quadetor.business.widget.login.onLoginCountdownListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.appendClickablePrivacyPolicy
import unnamed.appendClickableTermsOfService

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>(), View.OnClickListener, LoginListener {
    /**
     * Set once in initView; onClick, the tracking calls and onResume read it, so touching it
     * before initView has run throws.
     */
    lateinit var mLoginEngine: LoginEngine
    private val viewModel: LoginViewModel by viewModels()

    /**
     * Copied from the engine in initView and forwarded unchanged to both the Facebook and Google
     * flows.
     */
    private var needCheckBindDistinctAccount = false

    companion object {

        /**
         * 已通过第三方平台登录时不再打开登录页
         */
        fun Context.launchLoginActivity(pageSource: String) {
            // Only a true result returns early; null login info or false continues to the launch
            // with every other argument at its default.
            if (userLoginInfo?.isThirdPlatform() == true) return
            launchLoginActivity(this, pageSource)
        }

        /**
         * @param pageSource       from
         * @param enterType        进入登录页的测试AB测试标识
         * @param forResultCode    页面跳转的请求码
         * @param distinctAccountState 登录成功后是否检查账号改变
         */
        fun launchLoginActivity(
            context: Context,
            pageSource: String,
            enterType: LoginEnter = LoginEnter.DefaultRoutine,
            forResultCode: Int = 1024,
            distinctAccountState: Boolean = false
        ) {

            val loginEngine = LoginEngine(
                enterFrom = pageSource,
                loginEnter = enterType,
                requestCode = forResultCode,
                needCheckBindDistinctAccount = distinctAccountState,
            )
            // The default request code 1024 takes the plain startActivity path, so no result comes
            // back. Any other value goes through startActivityForResult; for example, 2048 from an
            // Activity becomes startActivityForResult(intent, 2048).
            if (forResultCode == 1024) {
                val intent = Intent(context, LoginActivity::class.java).apply {
                    // Starting an activity from a non-Activity context, such as the application
                    // context, needs FLAG_ACTIVITY_NEW_TASK.
                    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("LOGIN_DATA", loginEngine)
                }
                context.startActivity(intent)
            } else {
                val intent = Intent(context, LoginActivity::class.java).apply {
                    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("LOGIN_DATA", loginEngine)
                }

                // 确保 context 是 Activity 的实例
                if (context is Activity) {
                    context.startActivityForResult(intent, forResultCode)
                } else {
                    // Precondition: a non-default request code requires an Activity context; for
                    // example, an application context with code 2048 throws here instead of
                    // launching.
                    throw IllegalStateException("Context is not an instance of Activity")
                }
            }
        }

        /**
         * 构建跳转至登录的Intent
         * @param pageSource           from
         * @param enterType            登录页进入类型
         * @param distinctAccountState  登录成功后是是否检查账号改变
         */
        fun buildLoginIntent(
            context: Activity,
            pageSource: String,
            enterType: LoginEnter = LoginEnter.DefaultRoutine,
            distinctAccountState: Boolean = false
        ) = Intent().apply {
            // Unlike launchLoginActivity, no requestCode is passed, so the engine keeps its own
            // default and the caller decides how to start the intent.
            putExtra(
                "LOGIN_DATA",
                LoginEngine(
                    enterFrom = pageSource,
                    loginEnter = enterType,
                    needCheckBindDistinctAccount = distinctAccountState,
                )
            )
            setClass(context, LoginActivity::class.java)
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityLoginBinding = ActivityLoginBinding.inflate(inflater)

    override fun needSetFitsSystemWindows(): Boolean = false

    override fun initView() {
        // Any route that does not put a LoginEngine under "LOGIN_DATA" fails here with a
        // RuntimeException, before any view is configured.
        val loginEngine = intent.getIntentParcelable("LOGIN_DATA", LoginEngine::class.java)
            ?: throw RuntimeException("Please use launchLoginActivity method to jump to the LoginActivity!!")
        this.mLoginEngine = loginEngine
        val beforeTip = appString(R.string.login_logging_tip)
        // Two clickable links are appended after the tip text; each tap only records a tracking
        // event through uploadEnterProtocolPage.
        val login2Tip = SpannableStringBuilder(beforeTip).apply {
            appendClickablePrivacyPolicy { uploadEnterProtocolPage("Privacy Policy") }
            appendClickableTermsOfService { uploadEnterProtocolPage("Terms of Service") }
        }
        binding.tvProtocolSpecification.run {
            // 使文本可点击，文本才有事件响应能力
            this.movementMethod = LinkMovementMethod.getInstance()
            this.text = login2Tip
            // 如果是clickSpan文本，而点击没反应，可以考虑这是点击后的颜色而导致被覆盖
            // 如果textView只有一段是clickableSpan，然后点击其他地方就会有高亮，所以需要去除高亮
            // 去除点击后的背景高亮
            this.highlightColor = appColor(com.quadetor.base.R.color.transparent)
        }
        // Picks the layout mode. The default and expired-login entries show the close button and
        // title and keep the countdown stopped. The launcher guide hides both, shows the countdown
        // and plays a looping animation.
        when (loginEngine.loginEnter) {
            LoginEnter.DefaultRoutine, LoginEnter.LoginExpired102 -> {
                binding.run {
                    // Stopped here so the regular modes never close by themselves; onResume
                    // restarts it only for LauncherGuide.
                    lvCountDown.stop()
                    imgLoginClose.visible()
                    layoutBuckleTitle.visible()
                    try {
                        // 添加保护
                        val layoutParams = lvGoogle.layoutParams
                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                            // Applies a bottom margin of 40.px. This only happens when the
                            // params carry margins, and any failure is only logged.
                            layoutParams.bottomMargin = 40.px.toInt()
                            lvGoogle.layoutParams = layoutParams
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            LoginEnter.LauncherGuide -> {
                binding.run {
                    layoutBuckleTitle.gone()
                    lvCountDown.visible()
                    imgLoginClose.gone()

                    this.loadingLoginTip.run {
                        this.visible()
                        // An INFINITE repeat count plus loop(true) keeps the tip animation running
                        // for as long as the countdown screen is shown.
                        this.repeatCount = LottieDrawable.INFINITE
                        this.setImageAssetsFolder("login_text_anim2/images")
                        this.setAnimation("login_text_anim2/data.json")
                        this.loop(true)
                        this.playAnimation()
                    }

                    // In this mode the screen closes by itself when the countdown ends, or at once
                    // when the countdown is tapped.
                    lvCountDown.setListener(object : onLoginCountdownListener {
                        override fun onCountdownStop() {
                            finish()
                        }
                    })
                    lvCountDown.setOnClickListener {
                        finish()
                    }
                }
            }
        }

        this.needCheckBindDistinctAccount = loginEngine.needCheckBindDistinctAccount
        // Page-view tracking runs once per initView with the full engine, so it carries the entry
        // source and mode.
        uploadLoginPageShow(loginEngine)
    }

    override fun initData() {
        binding.run {
            imgLoginClose.setOnClickListener(this@LoginActivity)
            lvFacebook.setOnClickListener(this@LoginActivity)
            lvGoogle.setOnClickListener(this@LoginActivity)
        }

        // Any fragment result posted under "LOGIN_AGAIN_CLOSE" while this activity is at least
        // started closes the screen; the bundle is ignored.
        supportFragmentManager.setFragmentResultListener(
            "LOGIN_AGAIN_CLOSE",
            this
        ) { _, _ -> finish() }

        // Every emission closes the page, whatever value it carries.
        viewModel.bindResultLiveData.observe(this) {
            finish()
        }

    }

    override fun onClick(view: View) {
        binding.run {
            when (view) {
                imgLoginClose -> {
                    finish()
                }

                lvFacebook -> {
                    val channel = LoginChannel.FACEBOOK
                    // The overlay stays until onSuccess or onFailed hides it, so the route must
                    // call back one of them.
                    binding.root.showLoginLoading()
                    lifecycleScope.launch {
                        // Runs in lifecycleScope, so the route call is cancelled if the activity
                        // is destroyed first. The tracking call below fires right after launching,
                        // without waiting for the outcome.
                        LoginRoute.instance.execute(
                            activity = this@LoginActivity,
                            channel = channel,
                            needCheckBindDistinctAccount = needCheckBindDistinctAccount,
                            loginListener = this@LoginActivity
                        )
                    }
                    uploadLoginTrack(mLoginEngine, "facebook")
                }

                lvGoogle -> {
                    binding.root.showLoginLoading()
                    // Same listener contract as the Facebook path; ignoreBindDistinctAccount is
                    // fixed to false here, while the check flag comes from the engine.
                    viewModel.startGoogleSignIn(
                        ignoreBindDistinctAccount = false,
                        needCheckBindDistinctAccount = needCheckBindDistinctAccount,
                        listener = this@LoginActivity
                    )
                    uploadLoginTrack(mLoginEngine, "google")
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results arriving here are forwarded to LoginRoute inside a coroutine; super is called
        // first, so fragments still receive them.
        lifecycleScope.launch {
            LoginRoute.instance.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the route's registration on every destroy, matching the route use in onClick.
        LoginRoute.instance.unregister()
    }

    override fun onSuccess(info: ThirdLoginInfo?) {
        // Order on success: mark user info for refresh, ask the view model for newcomer gift
        // points and hide the overlay. Then track with the platform (the text "null" when info is
        // null), toast, mark the login task done, set result 8 and finish.
        User.setUserInfoRefreshState(true)
        viewModel.newcomerGiftPoints()
        lifecycleScope.launch {
            binding.root.hideLoginLoading()
        }
        uploadLoginSuccessTrack(mLoginEngine, "${info?.platform}")
        ToastUtils.showLong(appString(R.string.toast_log_in_successfully))
        GiftsTaskUserUtils.setLoginTaskFinish()
        setResult(8)
        finish()
    }

    override fun onFailed(error: String) {
        lifecycleScope.launch {
            binding.root.hideLoginLoading()
        }
        // Only an exact match of this message opens the login-again dialog; any other error text,
        // even one worded slightly differently, shows the generic failure toast.
        if (error == "The current social media account has been bound to a tourist account!") {
            val dialog = PaymentLoginAgainDialog()
            dialog.simpleShow()

        } else {
            ToastUtils.showLong(appString(R.string.toast_log_in_failed))
        }
    }

    /** A tap on the privacy policy or terms link under the login buttons. */
    private fun uploadEnterProtocolPage(page: String) {
        // The event carries the tapped page name and the entry source from mLoginEngine.
        ThinkingManager.instance.track("protocol_page", JSONObject().put("page", page).put("from", mLoginEngine.enterFrom))
    }

    override fun onPause() {
        super.onPause()
        binding.run {
            // Paused whenever the screen leaves the foreground, in every mode.
            lvCountDown.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            // Restarted only in LauncherGuide mode, so the regular modes keep the countdown that
            // initView stopped.
            if (mLoginEngine.loginEnter == LoginEnter.LauncherGuide) lvCountDown.start()
        }
    }
}
