/*
 * Keeps the email-task flag in MMKV, reads the email of a third-party login, and validates email
 * text. isEmailValid returns only yes or no, while validateEmail runs its checks in a fixed order
 * and returns the first failing message, or null when all pass.
 */
package com.quadetor.business.tools.gifts

import com.quadetor.base.storage.MMKVs
import com.quadetor.business.login.userLoginInfo

/**
 * 任务:邮箱
 * */
var emailTask: Boolean = MMKVs.getBoolean("TASK_EMAIL", false)
    set(value) {
        // The backing field is loaded from MMKV once, when the file is first used, and this setter
        // keeps memory and storage in step.
        field = value
        MMKVs.putBoolean("TASK_EMAIL", value)
    }

/**
 * 获取第三方登录账号的邮箱数据
 * */
fun getUserEmailInfo(): String {
    val userinfo = userLoginInfo
    var userEmail = ""
    if (userinfo != null && userinfo.isThirdPlatform()) {
        userEmail = userinfo.email ?: ""
    }
    return userEmail
}



fun String.isEmailValid(): Boolean {

    val emailRegex = Regex("^[a-zA-Z0-9._%+\\-]+@[a-zA-Z0-9.\\-]+\\.[a-zA-Z]{2,}$")
    return this.matches(emailRegex)
}

fun validateEmail(email: String): String? {
    val emailPattern = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"
    val emailRegex = emailPattern.toRegex()

    // 检查是否为空
    if (email.isEmpty()) {
        return "The Email cannot be empty"
    }

    // 检查是否包含@符号
    if (!email.contains('@')) {
        return "The email address is missing the '@' symbol. Please check and re-enter."
    }

    // 检查字符是否合法
    if (!"^[a-zA-Z0-9._%+\\-@.]*$".toRegex().matches(email)) {
        return "The email address contains invalid characters. Only letters, numbers, dots (.), underscores (_), percent signs (%), plus signs (+), and hyphens (-) are allowed."
    }

    // 检查域名部分是否合法
    val domain = email.substringAfterLast('@')
    if (!"^[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$".toRegex().matches(domain)) {
        return "The domain name in the email address is invalid. Please check and re-enter."
    }

    // 检查顶级域名是否合法
    val tld = domain.substringAfterLast('.')
    if (!"^[a-zA-Z]{2,}$".toRegex().matches(tld)) {
        return "The top-level domain of the email address is invalid. Please use common top-level domains such as .com, .net, .org, etc."
    }

    // 最后再次使用正则表达式检查整体格式
    if (!email.matches(emailRegex)) {
        return "Please enter a valid email address, for example: user@example.com"
    }

    return null // 返回null表示邮箱格式有效
}
