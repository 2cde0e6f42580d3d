/*
 * Enumerates the two sign-in channels, each with its display label.
 */
package com.quadetor.business.component.ui.login

enum class LoginChannel(val channel: String) {
    GOOGLE("谷歌登录"),
    FACEBOOK("Facebook登录")
}
