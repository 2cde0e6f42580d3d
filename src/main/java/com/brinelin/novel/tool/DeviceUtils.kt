/*
 * Tracks install and upgrade state in shared preferences. upgradeUserFlag is computed once, when
 * this file's top-level properties are initialized, and upgradeUser overwrites the stored version
 * code, so a second call compares against the current version and returns false. Callers should
 * read isUpgradeUser instead. isFirstInstall stays true only until markInstalled stores its key.
 */
package com.brinelin.novel.tool

import com.blankj.utilcode.util.AppUtils
import com.brinelin.novel.UNClientSdk
import com.brinelin.novel.sp.containSpKey
import com.brinelin.novel.sp.getSpInt
import com.brinelin.novel.sp.putSpBoolean
import com.brinelin.novel.sp.putSpInt

/**
 * Description：自定义 DeviceUtils
 */

private val upgradeUserFlag = upgradeUser()

/**
 * 是否第一次安装
 */
@Suppress("CONFLICTING_OVERLOADS")
fun isFirstInstall(): Boolean {
    val context = UNClientSdk.instance.appContext
    val packageManager = context.packageManager
    val packageInfo = packageManager.getPackageInfo(context.packageName, 0)

    val saveFirstInstall = containSpKey("INSTALL_CACHE_KEY")
    return packageInfo.firstInstallTime == packageInfo.lastUpdateTime && !saveFirstInstall
}

/**
 * 是否是升级用户
 */
fun isUpgradeUser(): Boolean {
    return upgradeUserFlag
}

fun markInstalled() {
    putSpBoolean("INSTALL_CACHE_KEY", true)
}

/**
 * 记录当前版本号，并判断是否由旧版本升级而来
 */
fun upgradeUser(): Boolean {
    val lastVersion = getSpInt("LAST_INSTALL_CODE")
    val currVersion = AppUtils.getAppVersionCode()
    putSpInt("LAST_INSTALL_CODE", currVersion)
    // -1 is treated as no stored version. The app then counts as upgraded when first-install and
    // last-update times differ, as when a build without this key was updated.
    return if (lastVersion == -1) {         //说明是第一次安装
        val context = UNClientSdk.instance.appContext
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        packageInfo.firstInstallTime != packageInfo.lastUpdateTime
    } else {
        currVersion > lastVersion
    }
}
