/*
 * Coordinates every ad shown on the reading screen: banners, page-turn and slide natives, paired
 * "both" natives, chapter-switch and exit interstitials, and the ads that unlock chapters. Public
 * entry points mostly destroy units that conflict with the requested one, check a one-shot loaded
 * flag, and launch a top-level loader on the IO dispatcher through viewModelScope, passing this
 * ViewModel so the loader can fill its queues, LiveData and flows. Loaded natives wait in
 * ArrayDeque queues and are taken head-first by the synchronized get methods. Revenue fields
 * reported by banners and natives are combined by getUnlockRevenue and reset together after a
 * successful unlock.
 */
package com.quadetor.read.viewmodel.read

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.isDebugModel
import com.quadetor.base.tool.launch2Io
import com.quadetor.base.tool.logD
import com.quadetor.base.tool.logE
import com.quadetor.business.commercialize.Ad
import com.quadetor.business.commercialize.AdNative
import com.quadetor.business.commercialize.AdPlatform
import com.quadetor.business.commercialize.MaxScene
import com.quadetor.business.commercialize.OblatecAd
import com.quadetor.business.commercialize.TradPlusAd
import com.quadetor.business.commercialize.repo.AdCenterRepository
import com.quadetor.business.commercialize.unit.AdEntity
import com.quadetor.business.commercialize.unitIds.*
import com.quadetor.business.network.repo.UserRepository
import com.quadetor.business.server_config.abtest.moreAdvertUnlockConfig
import com.quadetor.business.server_config.base.ServerConfigSupplier
import com.quadetor.business.server_config.bring.BringSwitchManager
import com.quadetor.business.server_config.bring.foldBannerPosition
import com.quadetor.business.tools.app.firstEnterTime
import com.quadetor.read.pagingSource.ReaderPagerItem
import com.quadetor.read.viewmodel.data.ChapterUnlockRevenueEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/*@描述: 统一处理阅读页面的广告 包括插屏、原生、横幅广告等*/
@HiltViewModel
class ReadingAdViewModel
@Inject constructor (internal val adCenterRepository: AdCenterRepository, private val userInfoRepo: UserRepository):ViewModel() {
    //是否触发了退出广告
    internal var exitAdTriggered = false
    //isFillChapter 时是否允许展示章节广告
    private var fillChapterAdAllowed = false
    //非 isFillChapter 时是否允许展示章节广告
    private var switchChapterAdAllowed = false
    //用户是否是A解锁
    internal var alwaysUseInterUnlock = false
    //解锁失败是否重试
    private var unlockFailRetry = false
    var foldBannerRevenue = 0.0
        private set
    var fullNativeRevenue = 0.0
        private set
    internal var bottomMultiNativeLoaded = false
    internal var pageTurnNativeLoaded = false
    internal var chapterMultiNativeLoaded = false
    //叠加Banner是否在顶部
    internal var foldBannerPositionTop = false
    // Number of distinct chapterId-paging keys whose native page has been shown since the last
    // cleanBothNative; the first triggers the top multi-native load and the second sets
    // bothNativeReady.
    private var topNativeShowCount = 0
    //是否双原生
    private var bothNativeReady = false
    val userAChapterAdLiveData = MutableLiveData<ChapterUnlockRevenueEntity>()//阅读页a组广告包装模型
    val bannerLiveData = MutableLiveData<Pair<Any?,Any?>>()//订阅横幅结果
    private val nativeUnlockAds = ArrayDeque<Pair<Any?,Any?>>()//解锁原生广告队列
    val bannerTopLiveData = MutableLiveData<Pair<Any?,Any?>>()//订阅顶部横幅结果
    val bannerBottomLiveData = MutableLiveData<Pair<Any?,Any?>>()//订阅底部横幅结果
    // Created with default arguments, so there is no replay: an emission made while nobody
    // collects nativeAdResultFlow is not delivered to later collectors.
    internal val nativeAdResultFlowMutable = MutableSharedFlow<Unit>()

    val nativeAdResultFlow: SharedFlow<Unit> = nativeAdResultFlowMutable

    internal val nativePageTurnInfos = ArrayDeque<Pair<Any?,Any?>>()
    // Posted true once two distinct content pages were counted and bothNativeAds still holds an
    // ad.
    val shoeBothNativeLiveData = MutableLiveData<Boolean>()
    internal val bothNativeAds = ArrayDeque<Pair<Any?,Any?>>()
    internal val nativeAdResultFlowSlideMutable = MutableSharedFlow<Unit>()
    val nativeAdResultFlowSlide: SharedFlow<Unit> = nativeAdResultFlowSlideMutable

    init {
        //解析更多章节广告配置
        viewModelScope.launch2Io { parseAdMoreConfig() }
        // The stored position is read, then the opposite is written back, so each new ViewModel
        // would alternate top and bottom; the assignment below then fixes the top position
        // regardless.
        val foldBannerState = foldBannerPosition
        //交替切换叠加Banner位置
        foldBannerPosition = !foldBannerState
        foldBannerPositionTop = foldBannerState
        logD("[阅读页叠加Banner] (ID-A : true 为顶部, false 为底部)位置关系：$foldBannerState", "客户端业务日志")
        //覆盖上面的交替结果
        foldBannerPositionTop = true
    }

    // Switching to page-turn mode destroys the slide unit and the shelf and gifts natives first,
    // so only the page-turn native stays alive.
    fun loadPageTurnNative(){
        Ad.instance.onUserDestroy(
            chapterNativeManualSlideAdUnit,
        )
        Ad.instance.onUserDestroy(
            shelf90NativeAdUnit,
        )
        Ad.instance.onUserDestroy(
            gifts90NativeAdUnit,
        )
        // The flag is set before launching, so repeated calls from getNativeAd while the queue is
        // empty start at most one load until something clears pageTurnNativeLoaded.
        if(!pageTurnNativeLoaded){
            pageTurnNativeLoaded = true
            viewModelScope.launch2Io {pageTurnManualNative()}
        }
    }

    // Mirror of loadPageTurnNative: the page-turn unit is destroyed instead of the slide unit, and
    // the fill is launched every call with no loaded flag.
    fun fillSlideManualNative(view: ViewGroup){
        Ad.instance.onUserDestroy(
            chapterNativeManualPageTurnAdUnit,
        )
        Ad.instance.onUserDestroy(
            shelf90NativeAdUnit,
        )
        Ad.instance.onUserDestroy(
            gifts90NativeAdUnit,
        )
        viewModelScope.launch2Io {com.quadetor.read.viewmodel.read.fillSlideManualNative(view, this@ReadingAdViewModel)}
    }

    // Synchronized on the ViewModel so two callers never receive the same queued pair; returns
    // null when nothing is queued.
    @Synchronized
    fun getBothNativeAd(): Pair<Any?,Any?>? {
        return if(bothNativeAds.isNotEmpty()){
            logD("[双原生广告] 触发获取双原生广告 >>> ", "客户端业务日志")
            bothNativeAds.removeAt(0)
        }else{
            null
        }
    }

    @Synchronized
    fun getNativeAd(): Pair<Any?,Any?>? {
        // Takes the head of the page-turn queue; when that empties the queue, or it was already
        // empty, a refill is requested through loadPageTurnNative. Example: with one item queued
        // the caller gets it and a reload is triggered at once.
        return if(nativePageTurnInfos.isNotEmpty()){
            val pageTurnInfo = nativePageTurnInfos.removeAt(0)
            if(nativePageTurnInfos.isEmpty())loadPageTurnNative()
            pageTurnInfo
        }else{
            loadPageTurnNative()
            null
        }
    }

    @Synchronized
    fun getNativePageTurnInfo(): Pair<Any?,Any?>? {
        return if(nativePageTurnInfos.isNotEmpty()){
            nativePageTurnInfos.removeAt(0)
        }else{
            null
        }
    }

    @Synchronized
    fun getNativeUnlockAd(): Pair<Any?,Any?>? {
        return if(nativeUnlockAds.isNotEmpty()){
            nativeUnlockAds.removeAt(0)
        }else{
            null
        }
    }

    fun getUnlockFailRetryState()= unlockFailRetry

    // Returns the first positive value in the order fold banner, full native, chapter unlock,
    // default. Example: fold banner 0.0, full native 0.02, chapter 0.05 gives 0.02; if all three
    // are 0.0, defaultUnlockRevenue is returned even when it is 0.0.
    fun getUnlockRevenue(): Double {
        return foldBannerRevenue.takeIf { it > 0 } ?: fullNativeRevenue.takeIf { it > 0 } ?: chapterUnlockRevenue.takeIf { it > 0} ?: defaultUnlockRevenue
    }

    //加载阅读页横幅
    fun loadReadBanner(context:Activity){
        // No banner is loaded at all when Ad.instance.isSubUser() returns true.
        if(Ad.instance.isSubUser()) return
        // The fold switch decides between the multi-banner loader and the single-banner loader;
        // both receive the Activity and this ViewModel.
        if(BringSwitchManager.isOpenBannerFold()){
            logD("[聚合广告] TradPlus - 多Banner", "客户端业务日志")
            viewModelScope.launch2Io{loadFoldTradPlusBanner(context, this@ReadingAdViewModel)}
        }else{
            logD("[聚合广告] TradPlus - 单Banner", "客户端业务日志")
            viewModelScope.launch2Io{loadTradPlusBanner(context, this@ReadingAdViewModel)}
        }
    }
    /**
     * 方法：领取新人礼
     */
    fun newcomerGiftPoints(){
        viewModelScope.launch2Io {
            userInfoRepo.requestNewcomerGifs()
        }
    }
    internal var defaultUnlockRevenue = 0.0
    fun onChapterSelectDestroyNative(){
        Ad.instance.onUserDestroy(
                chapterNativeManualPageTurnAdUnit,
                chapterNativeManualSlideAdUnit
        )
    }
    //销毁阅读页相关广告
    fun onDestroyReadAd(){
        // Queues are emptied first, so every get method returns null until new loads refill them
        // after the units below are destroyed.
        nativeUnlockAds.clear()
        nativePageTurnInfos.clear()
        bothNativeAds.clear()
        AdNative.instance.onUserDestroy(
                readNativeAdmobUnLockAdUnit,
        )
        // Read units are destroyed on each SDK wrapper in turn (AdNative, Ad, TradPlusAd,
        // OblatecAd). Some TradPlus units are passed to both Ad and TradPlusAd.
        Ad.instance.onUserDestroy(
                chapterNativeAdUnit,
                fdChapterNativeAdUnit,
                readBannerAdUnit,
                fdReadBannerAdUnit,
                chapterSwitchAdUnit,
                chapterClickDirectory,
                chapterUnLockReward,
                fdChapterUnLockReward,
                chapterUnLockInterA,
                fdChapterUnLockInterA,
                chapterUnLockRewardPreload,
                fdChapterUnLockRewardPreload,
                chapterUnLockInterAPreload,
                fdChapterUnLockInterAPreload,
                chapterUnLockInter,
                fdChapterUnLockInter,
                chapterNativeManualPageTurnAdUnit,
                chapterNativeManualSlideAdUnit,
                fdTradPlusReadBanner,
                readBannerTradPlusAdUnit,
                readBannerBottomTradPlusAdUnit,
                readNativeAdmobAdUnit,
                fdReadNativeAdmobAdUnit,
                chapterNativeManualMultiPageTurnAdUnit,
                chapterNativeBottomAdUnit,
        )
        TradPlusAd.onUserDestroy(
                fdTradPlusReadBanner,
                readBannerBottomTradPlusAdUnit,
                readBannerTradPlusAdUnit
        )
        OblatecAd.onUserDestroy(oblatecIconAdRewardInterAdUnit)
    }
    // Only the chapter native units are dropped when the pager mode changes; queues and other
    // units are kept.
    fun onPagerModeChangeDestroyReadAd() = Ad.instance.onUserDestroy(chapterNativeAdUnit, fdChapterNativeAdUnit)

    //展示聚合解锁广告
    fun parseAdChapterLock(context:Activity){
        // 用户首次进入超过3天（调试模式为10分钟）
        if (firstEnterTime == 0L || System.currentTimeMillis() - firstEnterTime
            > (if (isDebugModel()) 60 * 10_000 else 3 * 24 * 60 * 60 * 1000) || alwaysUseInterUnlock) {
            logE("[解锁卡章样式] A组用户 parseUnLockInter ", "客户端业务日志")
            viewModelScope.launch2Io { parseUnLockInter(context) }
        } else {
            viewModelScope.launch2Io { parseUnLockReward(context) }
        }
    }

    internal var chapterUnlockRevenue = 0.0
    internal var inBatchUnlockRevenue = 0.0
    //展示相邻章节广告
    fun parseChapterAd(isFillChapter: Boolean = true,context:Activity,allowAd:Boolean,setupUpdate:Boolean){
        // The first request of each kind only enables later ones: with fillChapterAdAllowed false,
        // a fill call sets it true and shows nothing, and the next allowed fill call shows an ad.
        // Calls with allowAd false or setupUpdate true also take the else branches and set the
        // flag.
        if(allowAd && !setupUpdate && (isFillChapter && fillChapterAdAllowed || !isFillChapter && switchChapterAdAllowed)){
            val chapterAdUnit = if(isFillChapter) chapterClickDirectory else chapterSwitchAdUnit
            val ad = Ad.instance
            when{
                // Order is the unit matching isFillChapter, then the other unit, then a fresh
                // request for that other unit when neither is ready.
                ad.hasAd(chapterAdUnit) -> ad.showAd(chapterAdUnit)
                else ->{
                    val otherAdUnit = if(isFillChapter) chapterSwitchAdUnit else chapterClickDirectory
                    if(ad.hasAd(otherAdUnit)){
                        ad.showAd(otherAdUnit)
                    }else{
                        val serverConfig = ServerConfigSupplier(5)
                        val fourth = if(isFillChapter) chapterSwitchAdUnit else chapterClickDirectory
                        viewModelScope.launch2Io { requestChapterAd(context,fourth) { serverConfig() } }
                    }
                }
            }
        }else if(isFillChapter){
            fillChapterAdAllowed = true
        }else{
            switchChapterAdAllowed = true
        }
    }
    /**
     *@描述：退出阅读时优先展示切换章节广告, 其次目录点击广告, 都没有时回调 result
     */
    fun parseExitAd(result:()->Unit){
        // Set before any show so the flag is true even when no ad is available and result is
        // invoked instead.
        exitAdTriggered = true
        val defaultUnit = chapterSwitchAdUnit
        val ad = Ad.instance
        when{
            ad.hasAd(defaultUnit) -> {
                // The scene is updated before showing so the impression is attributed to the
                // read-exit scene rather than the unit's normal one.
                ad.updateAdScene(defaultUnit, MaxScene.READ_EXIT.scene)
                ad.showAd(defaultUnit)
            }
            else -> {
                val directoryUnit = chapterClickDirectory
                if(ad.hasAd(directoryUnit)){
                    ad.updateAdScene(directoryUnit, MaxScene.READ_EXIT.scene)
                    ad.showAd(directoryUnit)
                }else{
                    result.invoke()
                }
            }
        }
    }
    //更多章节广告批量解锁
    fun parseMoreAdBatchUnlock(context:Activity,isScroll:Boolean){
        val unlockConfig = moreAdvertUnlockConfig
        //广告类型
        val type = if(unlockConfig?.advertType?.lowercase() == "reward") "reward" else "inter"
        //默认广告ID
        val advertId = unlockConfig?.advertId ?: "YOUR_MAX_AD_UNIT_ID"
        // The entity is built with the more-chapters MAX scene, no page jump and a 15000 ms cache
        // duration, and the same type string is passed alongside it to the loader.
        val entity = AdEntity(
            AdPlatform.MAX.platformName,
            MaxScene.MORE_CHAPTERS.scene,
            advertId,
            MaxScene.MORE_CHAPTERS.scene,
            adJumpThePage = false,
            adCacheDuration = 15000L,
            adType = type,
        )
        viewModelScope.launch2Io {
            parseMoreAdBatchUnlock(
                context = context,
                adUnitIdPacking = entity,
                adType = type
            )
        }
    }

    // After this every getUnlockRevenue call returns 0.0 until a revenue is reported again;
    // inBatchUnlockRevenue is not reset here.
    fun unlockSuccessCleanRevenue(){
        chapterUnlockRevenue = 0.0
        defaultUnlockRevenue = 0.0
        foldBannerRevenue = 0.0
        fullNativeRevenue = 0.0
    }
    fun updateFoldBannerRevenue(revenue:Double){
        this.foldBannerRevenue = revenue
    }
    fun updateFullNativeRevenue(revenue:Double){
        this.fullNativeRevenue = revenue
    }
    private val adShowCount = mutableSetOf<String>()
    // Content pages are counted only after bothNativeReady; keys are chapterId-paging, so
    // revisiting the same page adds nothing.
    fun updatePageHContentShowNumber(data: ReaderPagerItem.ReadingContent){
        if(!bothNativeReady) return
        try {
            //根据章节显示次数
            val currentData = "${data.bookChapter.chapterId}-${data.bookChapter.paging}"
            // The set is guarded by its own monitor because page callbacks may run on different
            // threads than the synchronized ViewModel methods.
            synchronized(adShowCount){
                //将章节添加到集合
                if(!adShowCount.contains(currentData)){
                    adShowCount.add(currentData)
                }
            }
            // Example: pages 12-0 and 12-1 make the size 2, and if bothNativeAds is non-empty the
            // flag is posted; a third page posts it again.
            if(adShowCount.size >=2 && bothNativeAds.isNotEmpty()) shoeBothNativeLiveData.postValue(true)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    private val topNativeShownKeys = mutableSetOf<String>()
    fun updatePageHNativeShowNumber(data: ReaderPagerItem.NativeInformation){
        try {
            //根据章节显示次数
            val currentData = "${data.bookChapter.chapterId}-${data.bookChapter.paging}"
            //将章节添加到HashSet中（如果已经存在则不会添加）
            synchronized(topNativeShownKeys){
                // Duplicate keys are skipped so the count reflects distinct pages. Example: 12-0,
                // 12-0, 13-1 gives a count of 2 and sets bothNativeReady.
                if(!topNativeShownKeys.contains(currentData)){
                    topNativeShownKeys.add(currentData)
                    //记录原生广告页展示次数(首次展示时加载双原生)
                    topNativeShowCount += 1
                    if (topNativeShowCount == 1) {
                        logD("[双原生广告] 加载双原生广告[顶部]", "客户端业务日志")
                        // chapterMultiNativeLoaded is not cleared by cleanBothNative, so a count
                        // reset does not start a second top load by itself.
                        if(!chapterMultiNativeLoaded){
                            chapterMultiNativeLoaded = true
                            viewModelScope.launch2Io { loadChapterMultiNative(this@ReadingAdViewModel) }
                        }
                    }
                    if(topNativeShowCount >=2) bothNativeReady = true
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    //清空双原生展示记录
    internal fun cleanBothNative(){
        // Resets the counting for both native pages, so two new distinct native pages are needed
        // before content pages count again.
        topNativeShownKeys.clear()
        adShowCount.clear()
        topNativeShowCount = 0
        bothNativeReady = false
    }

    internal fun loadChapterMultiNativeBottom(){
        logD("[双原生广告] 加载双原生广告[底部]", "客户端业务日志")
        // One-shot guard matching the top load: the bottom loader is launched only while
        // bottomMultiNativeLoaded is false.
        if(!bottomMultiNativeLoaded){
            bottomMultiNativeLoaded = true
            viewModelScope.launch2Io { com.quadetor.read.viewmodel.read.loadChapterMultiNativeBottom(this@ReadingAdViewModel) }
        }
    }

    //是否触发重试
    fun updateUnlockState(isRetry:Boolean = false){
        // Called with no argument it clears the retry state, which getUnlockFailRetryState then
        // reports as false.
        unlockFailRetry = isRetry
    }
}
