/*
 * Routes audio icon ad requests to one loader per ad entity key. loadAd dispatches on the entity's
 * ad type. loadAudioIcon records the listener, and if the platform check fails it reports back and
 * stops; otherwise it reuses or creates a loader and asks it to load. showAd later finds that same
 * loader by key. Both maps are shared across calls and keyed by encodingKey, so onUserDestroy must
 * get the same entities to destroy their loaders and drop them.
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
import com.quadetor.business.commercialize.loader.OblatecAudioIconAdLoader
import com.quadetor.business.commercialize.unit.AdEntity

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Odeeo平台
 */
object OblatecAd : BaseAd() {

    private val listeners = ConcurrentHashMap<String, AdResultListener?>()
    private val loaders = ConcurrentHashMap<String, IAdLoader>()

    /** 加载Odeeo平台的AudioIcon广告*/
    private suspend fun loadAudioIcon(
        context: WeakReference<Activity>,
        adEntity: AdEntity,
        adResult: AdResultListener?,
    ) {
        val key = adEntity.encodingKey()
        listeners[key] = adResult
        // When this check fails the listener is still recorded, but no loader is created, so
        // showAd for this entity does nothing.
        if (!checkOblatecInit()) {
            adResult?.onResult(
                adEntity.adUnitId,
                AdRequestResult.SDKInitialized
            )
            return
        }
        var unitLoader = loaders[key]
        if (unitLoader == null) {
            unitLoader = OblatecAudioIconAdLoader(
                activityRef = context,
                adUnitId = adEntity.adUnitId,
                adScene = adEntity.adScene,
                adEntity = adEntity,
                listener = adResult
            )
            // If two calls race on one key, putIfAbsent keeps the first stored loader and the new
            // one is discarded.
            val temp = loaders.putIfAbsent(key, unitLoader)
            if (temp != null) unitLoader = temp
        }
        (unitLoader as OblatecAudioIconAdLoader).loadIcon()
    }

    /** 加载广告*/
    @MainThread
    suspend fun loadAd(
        context: WeakReference<Activity>,
        entity: AdEntity,
        listener: AdResultListener? = null,
    ) {
        when (entity.adTypeObject) {
            AdType.AudioIconAd -> loadAudioIcon(context, entity, listener)
            else -> {}
        }
    }

    /** 页面彻底销毁时必须调用*/
    fun onUserDestroy(vararg entities: AdEntity) {
        entities.forEach {
            val key = it.encodingKey()
            val msg = "广告销毁：" + key
            if (isDebugModel()) Log.e("商业化广告", msg)
            listeners.remove(key)
            // onDestroy runs on the stored loader before its entry is removed; keys that never got
            // a loader are skipped.
            loaders[key]?.onDestroy()
            loaders.remove(key)
        }
    }

    /** 播放广告*/
    fun showAd(entity: AdEntity) {
        loaders[entity.encodingKey()]?.showAd()
    }
}
