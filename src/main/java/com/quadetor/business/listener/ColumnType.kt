package com.quadetor.business.listener

/**
 * 专栏标识
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ColumnType
