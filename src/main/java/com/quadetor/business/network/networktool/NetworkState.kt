package com.quadetor.business.network.networktool

/**
 * 当前网络
 */
enum class NetworkState {
    /**
     * WI-FI
     */
    WIFI,

    /**
     * 蜂窝网
     */
    CELLULAR,

    /**
     * 无网络
     */
    NONE
}
