package com.quadetor.read.components.read

/** 阅读器面板对应的状态 **/
sealed interface ReaderPanelState {

    /** 闲置空置 **/
    object IDLE : ReaderPanelState

    /** 章节目录 **/
    object CHAPTER : ReaderPanelState

    /** 设置面板 **/
    object SETTING : ReaderPanelState

    /** 日/夜色彩盘 **/
    object LIGHT : ReaderPanelState
}
