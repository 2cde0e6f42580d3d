/*
 * Holds in-memory flags that gate attribution checks; updateAttrState clears three of them but
 * leaves isNormalAttribution, so after a reset both checks return false until hasFirstEnterApp is
 * set again.
 */
package com.quadetor.business.state

/**
 * 用户是否第一次激活App
 */
var hasFirstEnterApp = false

/**
 *  首页阅读归因事件是否执行完毕
 */
var hasHomeEnterReadAttrEnd = false

/**
 *  用户退出阅读页面
 */
var isReadExit = false

/**
 * 普通用户归因
 */
var isNormalAttribution = false

/**
 *  用户是否能触发【进入阅读】、【退出阅读】归因
 */
fun hasNeedEnterAttr(): Boolean = hasFirstEnterApp && hasHomeEnterReadAttrEnd && isReadExit

/**
 *  是否能触发【进入前台】、【进入阅读】归因
 */
fun hasNormalAttr(): Boolean = hasFirstEnterApp && isNormalAttribution

fun updateAttrState() {
    hasFirstEnterApp = false
    hasHomeEnterReadAttrEnd = false
    isReadExit = false
}
