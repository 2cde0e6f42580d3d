package com.brinelin.novel.callback

import com.brinelin.novel.keep.AppExtendInfo
import org.json.JSONObject

/**
 * 监听小说的跳转
 */
interface NovelAppListener {
    /**
     * H5中需要参数，可以根据该方法获取
     */
    fun getUserInfo(): JSONObject

    /**
     * 剧的相关参数
     */
    fun getAppExtendInfo(): AppExtendInfo

    /**
     * 剧的相关跳转，根据相关的json并执行相关的跳转逻辑
     */
    fun startAppScheme(json: String, webFrom: String)
}
