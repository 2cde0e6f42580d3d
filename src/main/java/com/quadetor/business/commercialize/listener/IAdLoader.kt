/*
 * This is the contract an ad loader implements for showing and releasing a loaded ad. Hooks that
 * have empty default bodies are optional for implementers.
 */
package com.quadetor.business.commercialize.listener

import android.app.Activity
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.unit.AdEntity

/**
 * 广告加载器的抽象。
 */
interface IAdLoader {
    /**
     * 广告状态信息。
     */
    fun getAdStateInfo(): AdState
    fun isFilledWithoutShow(): Boolean

    fun showAd()
    /**
     * 传入Activity，对已加载好的广告进行展示
     */
    fun showAd(activity: Activity) {

    }

    fun focusInterrupt() {

    }

    fun getAdInfo(): Any?

    //回收广告
    fun onDestroy()

    fun onViewDestroy(view: Any?) {

    }

    fun onViewPause() {

    }

    fun onViewResume() {

    }

    /**
     * 设置场景信息
     */
    fun implantScene(adEntity: AdEntity?) {

    }

    /**
     * 通过场景名设置场景信息
     */
    fun implantScene(adScene: String) {

    }
}
