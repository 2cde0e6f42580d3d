/*
 * Reason carried by OnAdIntercept; Ad uses SubIntercept for subscribers.
 */
package com.quadetor.business.commercialize.listener

/**
 * 广告被拦截的原因
 */
enum class InterceptType {
    Unknown,

    // 订阅用户不展示广告
    SubIntercept,
}
