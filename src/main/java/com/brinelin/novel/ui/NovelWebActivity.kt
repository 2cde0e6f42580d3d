/*
 * Shows a web page in a DWebView, with a title bar that the page itself controls through the
 * registered JavaScript objects. onCreate reads the URL and origin from the intent, sets up the JS
 * interface, progress bar, URL interception and download listener, then loads the page. Payment
 * results arriving on the PAYMENT_RESULT bus and each resume are forwarded to the page through the
 * interface, and back presses walk the web history before closing.
 */
package com.brinelin.novel.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.click.ActionClickListener
import com.brinelin.novel.R
import com.brinelin.novel.UNClientSdk
import com.brinelin.novel.appluck.WebViewUtil
import com.brinelin.novel.dsbridge.DWebView
import com.brinelin.novel.dsbridge.NovelJavaScriptInterface
import com.brinelin.novel.event.EventFlowBus
import com.brinelin.novel.tool.hideStatusBar
import com.brinelin.novel.tool.logE
import com.brinelin.novel.web.AppScheme
import org.json.JSONObject

class NovelWebActivity : FragmentActivity() {

    /**
     * Set in onCreate and shared with the bus, resume and destroy handlers.
     */
    private var jsInterface: NovelJavaScriptInterface? = null
    private var currentUrl: String = ""
    private val clientSdk = UNClientSdk.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.hideStatusBar()
        setContentView(R.layout.layout_web_activity)
        val returnIcon = findViewById<ImageView>(R.id.ic_back)
        returnIcon.setOnClickListener(ActionClickListener(this,20))
        val titleView: TextView = findViewById(R.id.web_title)
        clientSdk.appConfig?.let { unAppConfig ->
            titleView.setTypeface(unAppConfig.titleTypeFace)
        }
        // The configured app name replaces the title only while the layout's placeholder text
        // "Loading…" is still shown and the name is non-empty.
        val configFontTitle: String ?= clientSdk.config.appConfig?.appName
        (configFontTitle ?: ""). let { if(it.isNotEmpty() && titleView.text == "Loading…") titleView.setText(it) }
        // A missing WEB_URL yields an empty string, which is still passed to loadUrl.
        currentUrl = intent.getStringExtra("WEB_URL")?:""
        logE("首次进入加载的Web链接："+currentUrl,"商业化SDK-(Web)内部测试")
        // When present, WEB_FROM is sent to the interface as JSON like {"from":"x"}; otherwise the
        // interface gets an empty string.
        val from: String? = intent.getStringExtra("WEB_FROM")
        val fromExtra: String? = from?.let {str ->
            JSONObject().apply { put("from", str) }.toString()
        }
        val webView = findViewById<DWebView>(R.id.novel_web)
        val titleBar = findViewById<FrameLayout>(R.id.title_bar)
        val tintColorView = findViewById<ImageView>(R.id.ic_back)
        val webProgressBar: ProgressBar = findViewById(R.id.web_progress)
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        jsInterface = NovelJavaScriptInterface(this, fromExtra?:""){ titleResult ->
            webView.post {
                logE("标题样式："+titleResult,"商业化SDK-(Web)内部测试")
                titleBar.isVisible = titleResult.isShow
                if(titleResult.isShow){
                    // contentColor must be a colour string that Color.parseColor accepts, such as
                    // #RRGGBB; other values throw here.
                    val tintColor = Color.parseColor(titleResult.contentColor)
                    tintColorView.setColorFilter(tintColor)
                    titleView.setTextColor(tintColor)
                    titleView.text = titleResult.title
                    titleBar.setBackgroundColor(if(titleResult.isTransparent) Color.TRANSPARENT else Color.WHITE)
                }
            }
        }
        /**添加js项。*/
        webView.addJavascriptObject(jsInterface, null)
        //合并AppConfig的js项。
        clientSdk.appConfig?.jsInterface?.let { jsObject ->
            webView.addJavascriptObject(jsObject,null)
        }
        webProgressBar.visibility = View.VISIBLE
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view,newProgress)
                webProgressBar.visibility = View.VISIBLE
                // Animated progress needs API 24 (N); older versions set the value directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    webProgressBar.setProgress(newProgress, true)
                }else{
                    webProgressBar.progress = newProgress
                }
                // The bar hides at 100 but is shown again on the next progress change.
                if(newProgress ==100){
                    webProgressBar.visibility = View.GONE
                }
            }
        }
        //设置WebViewClient
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning false lets the WebView load the URL itself.
                if (request == null) {
                    logE("request == null ，WebView 自行处理","商业化SDK-(Web)内部测试")
                    return false
                }
                val url = request.url.toString()
                logE("shouldOverrideUrlLoading {url}："+url,"商业化SDK-(Web)内部测试")
                // Any Throwable from openIntent counts as handled, so the WebView does not load
                // that URL.
                val intercept = try {
                    WebViewUtil.openIntent(this@NovelWebActivity, url)
                } catch (ignore: Throwable) {
                    true
                }
                return if (intercept) {
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
        //设置WebView下载结果监听
        webView.setDownloadListener(NovelWebDownloadListener(this))
        webView.loadUrl(currentUrl)
        // Each payment result scheme is handed to the page as an APP_START callback.
        EventFlowBus.with<AppScheme>("PAYMENT_RESULT").register(this) { scheme ->
            jsInterface?.handlerCallback(NovelJavaScriptInterface.CallbackHandlerType.APP_START,scheme)
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back first steps through web history and finishes the activity only when
                    // none remains.
                    if (webView?.canGoBack() == true) {
                        webView.goBack()
                    } else {
                        finish()
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The interface's own cleanup runs after the activity's.
        jsInterface?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including the first one after onCreate, notifies the page with APP_RESUME.
        jsInterface?.handlerCallback(NovelJavaScriptInterface.CallbackHandlerType.APP_RESUME)
    }

    companion object
}
