/*
 * These are the outcomes an ad request reports through AdResultListener. Because the interface is
 * sealed, a when over it can be exhaustive. Outcomes without data are data objects, and those
 * carrying data are plain classes, so they compare by identity.
 */
package com.quadetor.business.commercialize.listener

/**
 * 广告请求的结果，或者说某些状态的回调
 */
sealed interface AdRequestResult {

    /**
     * Sdk渠道初始化完成回调
     */
    data object SDKInitialized : AdRequestResult

    /**
     * 广告渠道加载成功回调
     *
     * @param adInfo 广告对象
     */
    class OnAdLoaded(val adInfo: Any? = null, val view: Any? = null) : AdRequestResult

    /**
     * 广告加载失败回调
     */
    data object LoadFailed : AdRequestResult

    /**
     * 广告加载超时
     */
    data object Timeout : AdRequestResult

    /**
     * 广告展示回调
     */
    data object OnAdShow : AdRequestResult
    data object OnAdClick : AdRequestResult

    /**
     * 广告关闭回调
     */
    class OnAdClose(val issueReward: Boolean = true) : AdRequestResult

    /**
     * 广告拦截回调
     */
    class OnAdIntercept(val type: InterceptType = InterceptType.Unknown) : AdRequestResult


    /**
     * GDPR失败回调
     */
    data object GDPRFailed : AdRequestResult
    /**
     * The paid revenue amount, which defaults to 0.0 when the caller passes none.
     */
    class OnAdRevenuePaid(val revenue: Double = 0.0) : AdRequestResult

}
