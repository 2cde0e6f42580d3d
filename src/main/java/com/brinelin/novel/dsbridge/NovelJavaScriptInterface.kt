/*
 * Exposes methods that a web page's JavaScript bridge can call, and keeps CompletionHandlers so
 * the app can answer the page later. appStart passes a command to UNClientSdk and stores its
 * handler under APP_START. appPageVisible caches the page's JSON and stores a handler under
 * APP_RESUME. The host then calls handlerCallback: APP_START is answered once with a payment
 * result and removed, while APP_RESUME stays stored. onDestroy drops the activity and every stored
 * handler.
 */
package com.brinelin.novel.dsbridge

import android.app.Activity
import android.util.ArrayMap
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.brinelin.novel.UNClientSdk
import com.brinelin.novel.tool.logE
import com.brinelin.novel.web.AppScheme
import com.brinelin.novel.web.WebTitleResult
import org.json.JSONObject

/**
 * Web注入系列方法管理
 */
@Keep
class NovelJavaScriptInterface(
    //activity
    private var activity: Activity?,
    //需要返回时的数据
    private val pagerInfo: String,
    //处理Web中的标题消息
    private val titleBar: (WebTitleResult) -> Unit
) {

    //缓存的回调方式
    private val callbackHandler = ArrayMap<CallbackHandlerType, CompletionHandler<String>>()

    //app返回时调用web时的数据
    private var appResumeCacheWebData: JSONObject? = null

    //回调web时的方式
    fun handlerCallback(type: CallbackHandlerType, scheme: AppScheme? = null) {
        // No stored handler for this type means the page never asked, so nothing is sent.
        val handler = callbackHandler[type] ?: return
        when (type) {
            CallbackHandlerType.APP_START -> {
                // A null scheme, or any scheme other than PAY_FAILED and PAY_SUCCESS, returns
                // without answering and leaves the handler stored.
                if (scheme == null) return
                when (scheme) {
                    is AppScheme.PAY_FAILED -> {
                        handler.complete(JSONObject().apply {
                            put("state", false)
                        }.toString())
                        // Removing the handler after completing means a later result is dropped
                        // until appStart stores a new handler.
                        callbackHandler.remove(type)
                    }

                    is AppScheme.PAY_SUCCESS -> {
                        handler.complete(JSONObject().apply {
                            put("state", true)
                            // If scheme.data is not valid JSON, the JSONObject constructor throws
                            // and runCatching swallows it, so state true is still sent without
                            // payInfo; null data gives an empty payInfo.
                            runCatching {
                                put("payInfo", scheme.data?.let { JSONObject(it) } ?: JSONObject())
                            }
                        }.also {
                            logE("回调Web充值成功结果：$it")
                        }.toString())
                        callbackHandler.remove(type)
                    }
                }
            }

            CallbackHandlerType.APP_RESUME -> {
                // Sends an empty string if no JSONObject was ever cached; the handler is kept, so
                // later resumes reuse it.
                handler.complete(appResumeCacheWebData?.toString() ?: "")
            }
        }
    }

    /**
     * 清理数据
     */
    fun onDestroy() {
        // With activity null, later finishPage calls do nothing.
        activity = null
        callbackHandler.clear()
    }

    //缓存回调
    enum class CallbackHandlerType {
        //切换App回调
        APP_START,

        //返回页面回调
        APP_RESUME
    }

    //日志记录
    private fun log(type: String, data: Any?) =
        logE("JavascriptInterface method($type) data：${data}")

    /**
     * 恢复页面，缓存Web数据，页面返回时回调
     */
    @JavascriptInterface
    fun appPageVisible(data: Any, handler: CompletionHandler<String>) {
        log("appPageVisible", data)
        // Data that is not a JSONObject keeps any earlier cache, but the handler is still
        // replaced.
        if (data is JSONObject) {
            appResumeCacheWebData = data
        }
        callbackHandler[CallbackHandlerType.APP_RESUME] = handler
    }

    /**
     * 跳转App启动，参数："data"、"from"，有返回值
     */
    @JavascriptInterface
    fun appStart(data: Any, handler: CompletionHandler<String>) {
        log("appStart", data)
        if (data is JSONObject) {
            UNClientSdk.instance.apply {
                val commend = data.optString("data")
                val from = data.optString("from")
                // optString returns "" for a missing key, so without "data" nothing is launched
                // and no handler is stored; the page gets no answer.
                if (commend.isNotEmpty()) {
                    startAppScheme(commend, from)
                    callbackHandler[CallbackHandlerType.APP_START] = handler
                }
            }
        }
    }

    /**
     * 关闭页面，无参数，无返回值
     */
    @JavascriptInterface
    fun finishPage(data: Any) {
        log("finishPage", data)
        activity?.finish()
    }

    /**
     * 获取需要的参数，请求时需要携带相关参数，有返回值
     */
    @JavascriptInterface
    fun getPagerInfo(data: Any): String {
        log("getPagerInfo", data)
        return pagerInfo
    }

    /**
     * 获取用户当前信息，有返回值
     */
    @JavascriptInterface
    fun getUserInfo(data: Any): String {
        log("getUserInfo", data)
        return UNClientSdk.instance.userInfo.toString()
    }

    /**
     * 切换标题，无返回值
     */
    @JavascriptInterface
    fun onTitleName(data: Any) {
        log("onTitleName", data)
        // This cast throws ClassCastException when data is not a JSONObject.
        data as JSONObject

        // Missing keys fall back to "" or false, so {"title":"A"} gives isShow false and
        // isTransparent false.
        titleBar.invoke(
            WebTitleResult(
                title = data.optString("title"),
                isShow = data.optBoolean("show"),
                isTransparent = data.optBoolean("isTransparent"),
                contentColor = data.optString("contentColor"),
                isContentTopPadding = data.optBoolean("isFillScreenTop")
            )
        )
    }
}
