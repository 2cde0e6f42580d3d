package com.quadetor.business.manager.home

/**
 * 首页Tab入口
 */
class TabWorkManager
