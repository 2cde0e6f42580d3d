package com.quadetor.business.commercialize.other

/**
 * Lifecycle states of one ad. Reordering changes ordinal values and compareTo results.
 */
enum class AdState {
    INIT, // 初始值
    LOADING, // 加载中
    LOAD_FAILED, // 加载失败
    LOADED, // 加载完成
    SHOWING, // 展示中
    SHOWING_FAILED, // 展示失败
    CLICKED, // 点击
    CLOSED, // 关闭
    TIMEOUT, // 超时
    DESTROY // 销毁
}
