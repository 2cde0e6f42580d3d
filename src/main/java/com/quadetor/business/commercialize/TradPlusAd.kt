/*
 * Handles banner ads. loadAd passes only banner-type entities to loadTradPlusBanner. That method
 * records the listener, and if the platform check fails it reports LoadFailed and returns.
 * Otherwise it reuses or creates one banner loader per entity key and asks it to load. The
 * listeners and loaders maps are shared across calls and keyed by encodingKey, so onUserDestroy
 * must get the same entities to destroy their loaders and remove them.
 */
package com.quadetor.business.commercialize

import android.app.Activity
import android.util.Log

import androidx.annotation.MainThread

import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.commercialize.base.BaseAd
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.listener.IAdLoader
import com.quadetor.business.commercialize.loader.TradPlusBannerLoader
import com.quadetor.business.commercialize.unit.AdEntity

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * TradPlus平台
 */
object TradPlusAd : BaseAd() {

    private val listeners = ConcurrentHashMap<String, AdResultListener?>()
    private val loaders = ConcurrentHashMap<String, IAdLoader>()

    /** 加载TradPlus平台的Banner广告*/
    private suspend fun loadTradPlusBanner(
        context: WeakReference<Activity>,
        adEntity: AdEntity,
        adResult: AdResultListener?,
    ) {
        val key = adEntity.encodingKey()
        listeners[key] = adResult
        if (!checkTradPlusInit()) {
            adResult?.onResult(
                adEntity.adUnitId,
                AdRequestResult.LoadFailed
            )
            return
        }
        var unitLoader = loaders[key]
        if (unitLoader == null) {
            unitLoader = TradPlusBannerLoader(
                context = context,
                adUnitId = adEntity.adUnitId,
                adScene = adEntity.adScene,
                adEntity = adEntity,
                resultListener = adResult
            )
            // If two calls race on one key, putIfAbsent keeps the first stored loader and the
            // freshly built one is dropped.
            val temp = loaders.putIfAbsent(key, unitLoader)
            if (temp != null) unitLoader = temp
        }
        (unitLoader as TradPlusBannerLoader).loadBanner()
    }

    /** 加载广告*/
    @MainThread
    suspend fun loadAd(
        context: WeakReference<Activity>,
        entity: AdEntity,
        listener: AdResultListener? = null,
    ) {
        // Entities of any other ad type are ignored, and the listener is not notified.
        when (entity.adTypeObject) {
            AdType.Banner -> loadTradPlusBanner(context, entity, listener)
            else -> {}
        }
    }

    /** 页面彻底销毁时必须调用*/
    fun onUserDestroy(vararg entities: AdEntity) {
        entities.forEach {
            val key = it.encodingKey()
            listeners.remove(key)
            // The stored loader is destroyed before its entry is removed; keys with no loader are
            // skipped.
            loaders[key]?.onDestroy()
            loaders.remove(key)
            val msg = "[TradPlusAd]->广告销毁：" + key
            if (isDebugModel()) Log.e("商业化广告", msg)
        }
    }
}
