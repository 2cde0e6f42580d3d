package com.quadetor.business.network.networktool

/**
 * 网络状态回调注解
 * monitorFilter 过滤网络状态
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkMonitor(
    val monitorFilter: Array<NetworkState> = [
         NetworkState.CELLULAR,NetworkState.WIFI,NetworkState.NONE
    ]
)
