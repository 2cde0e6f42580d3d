package com.quadetor.read.components.read

//翻页模式
/** 无动画页面切换 **/
internal const val PAGER_NONE = 1

/** 平滑翻页 **/
internal const val PAGER_SHIFT = 2

/** 仿真翻页 **/
internal const val PAGER_FLIP = 3
