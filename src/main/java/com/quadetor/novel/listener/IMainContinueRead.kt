package com.quadetor.novel.listener

/**
 * 首页悬浮按钮显示相关
 */
interface IMainContinueRead {
    /**
     * 首页tab页面是否显示 "无缝继续阅读" 按钮
     */
    fun showMainRecommend(): Boolean = false
    /**
     * 个人中心页面是否显示 "登录引导" 按钮
     */
    fun fitShowLoginGuide(): Boolean = false
}
