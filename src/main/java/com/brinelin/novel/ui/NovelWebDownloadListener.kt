/*
 * Hands WebView downloads to another app: onDownloadStart turns the URL into an ACTION_VIEW intent
 * and starts it from the owning NovelWebActivity, so nothing is fetched by this listener itself.
 */
package com.brinelin.novel.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import com.brinelin.novel.tool.logE

/**
 * 下载监听,跳转到外部应用实现下载
 */
class NovelWebDownloadListener(val activity: NovelWebActivity) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        activity.apply {
            logE("下载处理{url}：$url", "商业化SDK-(Web)内部测试")
            val uri = Uri.parse(url)
            logE("下载处理{uri}：$uri", "商业化SDK-(Web)内部测试")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets the viewing app open in its own task; userAgent, contentDisposition,
            // mimetype and contentLength are all ignored.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // Throws ActivityNotFoundException when no installed app can view the URI; it is
            // caught and logged here.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                logE("下载处理{error}：$e", "商业化SDK-(Web)内部测试")
            }
        }
    }
}
