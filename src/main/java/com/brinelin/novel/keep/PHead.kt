package com.brinelin.novel.keep

import org.json.JSONObject

/**
 * param head
 * @property cversion 版本号
 * @property country 国家代码
 * @property lang 语言代码
 * @property pkgName 包名
 * @property platform 平台，固定ANDROID
 * @property androidid 设备ID，必须要有
 * @property model 设备型号，必须要有
 * @property system 系统版本号，必须要有
 * @property ua 应用标识
 * @property oaid 备用标识参数，尽量上传
 * @property imei 备用标识参数，尽量上传
 * @property taskEmail 邮箱
 * @property userName 用户名
 * @property phone 电话
 * @property timeZone 时区
 */
data class PHead(
    val cversion: Int,
    val country: String,
    val lang: String,
    val pkgName: String,
    val platform: String = "ANDROID",
    val androidid: String,
    val adid: String,
    val model: String,
    val system: String,
    val ua: String,
    val oaid: String = "",
    val imei: String = "",
    val taskEmail: String? = null,
    val email: String? = null,
    val fbId: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val phone: String? = null,
    val distinctId: String? = null,
    val timeZone: String? = null,
    val thinkDataEventProperties: JSONObject? = null,
    val extendJson: String? = null,
    val clientUserId: String? = null,
)
