/*
 * Routes ad requests by platform and ad type. TradPlus and Oblatec units, and Admob natives whose
 * template is not admob_templates, go to TradPlusAd, OblatecAd or AdNative; every other unit gets
 * a loader that is cached in a map under the entity's encodingKey. loadAd and preloadAd run their
 * checks and then share one request step; showAd, hasAd, updateAdScene and openAdTimeOut later
 * look up that same cached loader. A loader stays cached until onUserDestroy removes and destroys
 * it, so later loads for the key reuse it.
 */
package com.quadetor.business.commercialize

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import androidx.annotation.MainThread
import com.applovin.sdk.AppLovinPrivacySettings
import com.blankj.utilcode.util.ActivityUtils
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.commercialize.base.AdListenerProxy
import com.quadetor.business.commercialize.base.BaseAd
import com.quadetor.business.commercialize.listener.AdRequestResult
import com.quadetor.business.commercialize.listener.AdResultListener
import com.quadetor.business.commercialize.listener.IAdLoader
import com.quadetor.business.commercialize.listener.InterceptType
import com.quadetor.business.commercialize.loader.AdmobAppOpenLoader
import com.quadetor.business.commercialize.loader.AdmobBannerLoader
import com.quadetor.business.commercialize.loader.AdmobTemplatesLoader
import com.quadetor.business.commercialize.loader.MaxBannerLoader
import com.quadetor.business.commercialize.loader.MaxHotInterLoader
import com.quadetor.business.commercialize.loader.MaxInterLoader
import com.quadetor.business.commercialize.loader.MaxManualMultiNativeLoader
import com.quadetor.business.commercialize.loader.MaxManualNativeLoader
import com.quadetor.business.commercialize.loader.MaxRewardLoader
import com.quadetor.business.commercialize.loader.MaxTemplateNativeAdLoader
import com.quadetor.business.commercialize.other.AdState
import com.quadetor.business.commercialize.strategy.IntervalStrategy
import com.quadetor.business.commercialize.ump.GDPRManager
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.keepdata.UserAllInfo
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * 商业化广告入口：按广告位的平台与类型分发到各加载器，Admob/Max 在此管理，TradPlus、Oblatec 与
 * 多场景原生分别交给 TradPlusAd、OblatecAd、AdNative
 */
object Ad : BaseAd() {

    val instance: Ad get() = this

    // 广告位 encodingKey -> 加载器
    private val loaders = ConcurrentHashMap<String, IAdLoader>()

    // 被拦截（不再展示）的广告位
    private val blockedKeys = ConcurrentHashMap.newKeySet<String>()

    /**
     * Set to true by SdkInitListener once the Max SDK finishes initialising.
     */
    private var initMaxSDK = false

    // 订阅用户（VIP）不展示广告
    @Volatile
    var isSubUser: Boolean = false
        /**
         * Only updateUserInfo writes this flag; it is Volatile so a value written on one thread is
         * seen by loads on another.
         */
        private set

    /**
     * The JvmName keeps this function apart from the property's generated getter isSubUser(),
     * which has the same JVM signature.
     */
    @JvmName("isSubUserNow")
    fun isSubUser(): Boolean = isSubUser

    /**
     * 首页侧（非阅读页）的激励场景，关闭广告后据此选择订阅去广告弹窗的位置
     */
    val subsAdScene: Map<String, String> = listOf(
        MaxScene.LIMITED_REWARDS, MaxScene.SIGN_IN, MaxScene.SIGN_IN_REGAIN, MaxScene.SIGN_IN_DOUBLE,
        MaxScene.SIGN_IN_MORE, MaxScene.TASK_REWARDED, MaxScene.TASK_REWARDED_DOUBLE,
    ).associate { it.scene to it.explain } + listOf(
        FdMaxScene.FD_SIGN_IN, FdMaxScene.FD_SIGN_IN_REGAIN, FdMaxScene.FD_SIGN_IN_DOUBLE,
        FdMaxScene.FD_SIGN_IN_MORE, FdMaxScene.FD_TASK_REWARDED, FdMaxScene.FD_TASK_REWARDED_DOUBLE,
    ).associate { it.scene to it.explain }

    fun updateUserInfo(user: UserAllInfo) {
        // A user counts as subscribed only while the VIP end time is still ahead; with isVip true
        // and an end time one second ago the result is false. The flag keeps this value until the
        // next call, even after the end time passes.
        isSubUser = user.isVip && user.vipEffectiveEndTime > System.currentTimeMillis()
    }

    fun isInitMaxSDK(): Boolean = initMaxSDK

    fun setInitMaxSDK(init: Boolean) {
        initMaxSDK = init
    }

    @JvmName("isInitOblatecSDKNow")
    fun isInitOblatecSDK(): Boolean = isInitOblatecSDK

    /**
     * 用户同意GDPR后同步给各广告SDK
     */
    fun handleGDPRAgreement() {
        // Each SDK keeps its own consent state, so one agreement is passed to GDPRManager,
        // AppLovin and MBridge in turn.
        GDPRManager.updateCanRequestAds(true)
        AppLovinPrivacySettings.setHasUserConsent(true, appContext)
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(appContext, 1)
    }

    /**
     * 加载广告：展示类（开屏、激励、插屏）填充后直接展示，Banner/原生经 listener 回传视图
     */
    @MainThread
    suspend fun loadAd(activity: Activity, entity: AdEntity, listener: AdResultListener? = null) {
        // Subscribers get SubIntercept and nothing is requested or cached.
        if (isSubUser) {
            listener?.onResult(entity.adUnitId, AdRequestResult.OnAdIntercept(InterceptType.SubIntercept))
            return
        }
        // 间隔策略限制请求
        if (IntervalStrategy.currentEntity()?.isRequestAd(entity.adTypeObject) == false) {
            // Only an explicit false from the interval entity stops the request; a null entity (no
            // limit configured) lets it through.
            listener?.onResult(entity.adUnitId, AdRequestResult.OnAdIntercept())
            return
        }
        // Clearing the block lets an explicit load of a blocked unit show again; preloadAd skips
        // this step, so a preload of a blocked unit is interrupted once loaded.
        blockedKeys.remove(entity.encodingKey())
        request(activity, entity, listener, isPreload = false)
    }

    /**
     * 展示已加载的广告，未加载则请求后展示
     */
    suspend fun showAd(activity: Activity, entity: AdEntity, listener: AdResultListener? = null) {
        val loader = loaders[entity.encodingKey()]
        // A filled, unshown loader is shown at once and the listener given here is not used;
        // otherwise a full loadAd runs with its subscriber and interval checks.
        if (loader != null && loader.isFilledWithoutShow()) loader.showAd(activity) else loadAd(activity, entity, listener)
    }

    /**
     * Shows without an activity and never loads; does nothing when no loader is cached for the
     * key.
     */
    fun showAd(entity: AdEntity) {
        loaders[entity.encodingKey()]?.showAd()
    }

    /** 展示前改写已加载广告的场景（如退出阅读 READ_EXIT），打点按此场景归属 */
    fun updateAdScene(entity: AdEntity, adScene: String) {
        loaders[entity.encodingKey()]?.implantScene(adScene)
    }

    /**
     * 预加载（不展示），如热启动开屏
     */
    suspend fun preloadAd(entity: AdEntity) {
        if (isSubUser) return
        // Preloads skip the interval check, attach no listener and are dropped when there is no
        // top activity.
        val activity = ActivityUtils.getTopActivity() ?: return
        request(activity, entity, null, isPreload = true)
    }

    /**
     * True only for a cached loader that is filled and not yet shown.
     */
    fun hasAd(entity: AdEntity): Boolean = loaders[entity.encodingKey()]?.isFilledWithoutShow() == true

    /**
     * 开屏是否已超时（超时后不再展示）
     */
    fun openAdTimeOut(entity: AdEntity): Boolean {
        // No cached loader counts as timed out, as does a loader in TIMEOUT state or one with
        // nothing unshown left.
        val loader = loaders[entity.encodingKey()] ?: return true
        return loader.getAdStateInfo() == AdState.TIMEOUT || !loader.isFilledWithoutShow()
    }

    /**
     * 拦截广告位：打断待展示的广告并销毁
     */
    fun blockingAd(entity: AdEntity) {
        // The key is marked before interrupting and destroying, so a request still running for it
        // interrupts its loader at its end, where request checks blockedKeys.
        blockedKeys.add(entity.encodingKey())
        loaders[entity.encodingKey()]?.focusInterrupt()
        onUserDestroy(entity)
    }

    /**
     * Only loaders that are AdListenerProxy report revenue; any other loader, or none, gives 0.0.
     */
    fun getAdRevenue(entity: AdEntity): Double =
        (loaders[entity.encodingKey()] as? AdListenerProxy)?.revenue ?: 0.0

    suspend fun loadManualNative(entity: AdEntity, listener: AdResultListener?, view: ViewGroup? = null) {
        if (!checkMaxInitState()) {
            listener?.onResult(entity.adUnitId, AdRequestResult.LoadFailed)
            return
        }
        // getOrPut keeps the first loader, and its listener, for this key; later calls with
        // another listener reuse it.
        val loader = loaders.getOrPut(entity.encodingKey()) { MaxManualNativeLoader(entity, listener) }
        (loader as MaxManualNativeLoader).loadNative(view)
    }

    suspend fun loadManualMultiNative(entity: AdEntity, listener: AdResultListener?) {
        if (!checkMaxInitState()) {
            listener?.onResult(entity.adUnitId, AdRequestResult.LoadFailed)
            return
        }
        val loader = loaders.getOrPut(entity.encodingKey()) { MaxManualMultiNativeLoader(entity, listener) }
        (loader as MaxManualMultiNativeLoader).loadNative()
    }

    /** 页面彻底销毁时必须调用*/
    fun onUserDestroy(vararg entities: AdEntity) {
        entities.forEach {
            val key = it.encodingKey()
            if (isDebugModel()) Log.e("商业化广告", "广告销毁：$key")
            // Removing the loader before onDestroy means the next load for this key builds a new
            // one; the same entities are then passed on to TradPlusAd, OblatecAd and AdNative.
            loaders.remove(key)?.onDestroy()
        }
        // Runs for every entity whatever its platform, so each manager drops the units it holds.
        TradPlusAd.onUserDestroy(*entities)
        OblatecAd.onUserDestroy(*entities)
        AdNative.onUserDestroy(*entities)
    }

    private suspend fun request(activity: Activity, entity: AdEntity, listener: AdResultListener?, isPreload: Boolean) {
        val key = entity.encodingKey()
        val type = entity.adTypeObject
        // There is no else branch: a provider other than these four skips all init checks and goes
        // on to the loader step.
        when (entity.adProviderType) {
            AdPlatform.TradPlus.platformName -> return TradPlusAd.loadAd(WeakReference(activity), entity, listener)
            AdPlatform.OBLATEC.platformName -> return OblatecAd.loadAd(WeakReference(activity), entity, listener)
            // Admob natives with any other template go to AdNative; admob_templates natives and
            // the other Admob types need Admob initialised first.
            AdPlatform.ADMOB.platformName -> if (type == AdType.Native && entity.nativeType != "admob_templates") {
                return AdNative.loadAd(entity, listener)
            } else if (!checkAdmobInit()) {
                listener?.onResult(entity.adUnitId, AdRequestResult.LoadFailed)
                return
            }
            AdPlatform.MAX.platformName -> if (!checkMaxInitState()) {
                listener?.onResult(entity.adUnitId, AdRequestResult.LoadFailed)
                return
            }
        }
        // The request is tracked before the type is checked, so one that then fails as an unknown
        // type has still been tracked.
        trackAdRequest(true, entity)
        val admob = entity.adProviderType == AdPlatform.ADMOB.platformName
        // A cached loader is reused as is, ignoring the activity and listener passed now. AppOpen
        // always gets an Admob loader and Reward always a Max one; an interstitial gets
        // MaxHotInterLoader only when adJumpThePage is set and the scene is MaxScene APP_OPEN_HOT.
        // RewardInter, AudioIconAd and UNKNOWN report LoadFailed and cache nothing.
        val loader = loaders[key] ?: when (type) {
            AdType.AppOpen -> AdmobAppOpenLoader(entity.adUnitId, entity.adScene, entity, listener)
            AdType.Banner -> if (admob) AdmobBannerLoader(entity.adUnitId, entity.adScene, entity, listener = listener)
            else MaxBannerLoader(entity.adUnitId, entity.adScene, adEntity = entity, listener = listener)
            AdType.Native -> if (admob) AdmobTemplatesLoader(entity.adUnitId, entity.adScene, entity, listener)
            else MaxTemplateNativeAdLoader(entity.adUnitId, entity.adScene, entity, listener)
            AdType.Reward -> MaxRewardLoader(activity, entity.adUnitId, entity.adScene, entity, listener)
            AdType.Interstitial -> if (entity.adJumpThePage && entity.adScene == MaxScene.APP_OPEN_HOT.scene) {
                MaxHotInterLoader(entity.adUnitId, entity.adScene, entity, listener)
            } else MaxInterLoader(activity, entity.adUnitId, entity.adScene, entity, listener)
            else -> {
                listener?.onResult(entity.adUnitId, AdRequestResult.LoadFailed)
                return
            }
        }.also { loaders[key] = it }
        // The entity's timeout wins; otherwise adCacheDuration is used when positive, else null.
        // For example timeout null with cache 8000 gives 8000, and cache 0 gives null.
        val timeout = entity.timeout ?: entity.adCacheDuration.takeIf { it > 0 }
        // Only the app-open, reward and interstitial loaders take isPreload and the timeout;
        // banners and natives just load.
        when (loader) {
            is AdmobAppOpenLoader -> loader.loadOpen(isPreload, timeout)
            is AdmobBannerLoader -> loader.loadBanner()
            is MaxBannerLoader -> loader.loadBanner()
            is AdmobTemplatesLoader -> loader.loadNative()
            is MaxTemplateNativeAdLoader -> loader.loadNative()
            is MaxRewardLoader -> loader.loadReward(isPreload, timeout)
            is MaxHotInterLoader -> loader.preloadWarmInter()
            is MaxInterLoader -> loader.loadInter(isPreload, timeout)
        }
        // 加载期间被拦截的广告位不再展示
        if (blockedKeys.contains(key)) loader.focusInterrupt()
    }
}
