package com.quadetor.base.aop

/**
 * 防重复点击：标在 onClick 上，[value] 毫秒内同一个 View 的再次点击被忽略。
 * BaseDialog.Builder 和 BasePopupWindow.Builder 分发点击时读取此注解。
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SingleClick(val value: Long = 1000L)
