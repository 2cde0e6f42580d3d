/*
 * Enumerates user-type tags, each with a lowercase code string; versions is empty in every entry,
 * and explain holds version notes for only some of them.
 */
package com.quadetor.business.server_config.base

/**
 * 投放用户类型标签，explain 为适用版本说明
 */
enum class UserType(val userType: String = "m", private val versions: String? = "", private val explain: String? = "") {
    A("a","","170-"),
    B("b","",""),
    C("c","","1.7.0 +"),
    D("d","",""),
    E("e","",""),
    F("f","","1.8.4 +"),
    G("g","",""),
    H("h","",""),
    I("i","",""),
    J("j","",""),
    K("k","",""),
    M("m","","1.9.8 +"),
    N("n","",""),
    O("o","",""),
    GG("gg","",""),
    JJ("jj","",""),
    HH("hh","",""),

}
