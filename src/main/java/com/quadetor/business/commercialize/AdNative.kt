/*
 * Singleton that routes native ad requests to loaders, keeping one loader per key from encodingKey
 * and storing each listener under the same key. loadAd acts only on Native entities and
 * initialises AdMob before it delegates to loadNative. loadNative and loadManualHomeNative check
 * that the SDK is ready, report LoadFailed if it is not, and otherwise create a loader or reuse
 * the stored one. onUserDestroy drops the listener, destroys the loader and removes it. The object
 * also holds a revenue figure that callers can set and read.
 */
package com.quadetor.business.commercialize

import android.util.Log

import androidx.annotation.MainThread

import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.commercialize.base.BaseAd
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.listener.IAdLoader
import com.quadetor.business.commercialize.loader.AdmobBaseNativeLoader
import com.quadetor.business.commercialize.loader.MaxManualNativeHomeLoader
import com.quadetor.business.commercialize.unit.AdEntity

import java.util.concurrent.ConcurrentHashMap

object AdNative : BaseAd() {

    val instance: AdNative get() = this
    // 多场景的请求监听器
    private val listeners = ConcurrentHashMap<String, AdResultListener>()

    // 多场景的加载器
    private val loaders = ConcurrentHashMap<String, Any?>()

    private var admobFullNativeRevenue: Double = 0.0

    @MainThread
    suspend fun loadAd(entity: AdEntity, listener: AdResultListener? = null) {
        // Any other ad type is ignored, and the listener is never called.
        if (entity.adTypeObject ==  AdType.Native) {
            // 初始化 admob sdk
            initAdmobSDK()
            loadNative(entity, listener)
        }
    }

    suspend fun loadManualHomeNative(entity: AdEntity, listener: AdResultListener? = null) {
        val key = encodingKey(entity)
        // ConcurrentHashMap 不接受 null 值
        if (listener != null) listeners[key] = listener else listeners.remove(key)
        // If Max is not ready, LoadFailed is reported and no loader is created.
        if (!checkMaxInit()) {
            listener?.onResult(entity.adUnitId, AdRequestResult.LoadFailed)
            return
        }
        var loader: MaxManualNativeHomeLoader? = loaders[key] as MaxManualNativeHomeLoader?
        if (null == loader) {
            loader = MaxManualNativeHomeLoader(entity, listener)
            // putIfAbsent returns the loader that another caller stored first, and that one is
            // used instead, so each key keeps a single loader.
            loaders.putIfAbsent(key, loader)?.let {
                loader = it as MaxManualNativeHomeLoader?
            }
        }
        loader?.loadNative()
    }

    suspend fun loadNative(entity: AdEntity, listener: AdResultListener?) {
        val key = encodingKey(entity)
        // ConcurrentHashMap 不接受 null 值
        if (listener != null) listeners[key] = listener else listeners.remove(key)
        // Only AdMob-provider entities wait on the AdMob init check; other providers go straight
        // on.
        if (entity.adProviderType == AdPlatform.ADMOB.platformName) {
            if (!checkAdmobInit()) {
                listener?.onResult(entity.adUnitId, AdRequestResult.LoadFailed)
                return
            }
        }
        // admob 自渲染原生广告
        if (entity.nativeType == "admob_base_native") {
            var loader: AdmobBaseNativeLoader? = loaders[key] as AdmobBaseNativeLoader?
            if (null == loader) {
                loader = AdmobBaseNativeLoader(entity.adUnitId, entity.adScene, entity, listener)
                loaders.putIfAbsent(key, loader!!)?.let {
                    loader = it as AdmobBaseNativeLoader?
                }
            }
            loader?.loadNative()
        }
    }

    /**
     * 多场景资源销毁
     */
    fun onUserDestroy(vararg entities: AdEntity) {
        entities.forEach {
            val adKey = encodingKey(it)
            val msg = "广告销毁：${adKey}"
            if (isDebugModel()) {
                Log.e("商业化广告", msg)
            }
            listeners.remove(adKey)
            (loaders[adKey] as IAdLoader?)?.onDestroy()
            loaders.remove(adKey)
        }
    }

    /**
     * Called with no argument, this resets the stored revenue to 0.0.
     */
    fun updateFullNativeRevenue(revenue: Double = 0.0) {
        admobFullNativeRevenue = revenue
    }

    fun getAdmobFullNativeRevenue() = admobFullNativeRevenue
}
