package com.quadetor.read.constant

/**
 *  Loading       进入阅读器后的初始化首屏（全屏loading）
 *  Shimmer       进入阅读器后的初始化首屏（全屏骨架屏）
 */
enum class LoadType {
    /**
     * This is the default for UIState.Loading when no type is passed.
     */
    Loading,
    Shimmer
}
