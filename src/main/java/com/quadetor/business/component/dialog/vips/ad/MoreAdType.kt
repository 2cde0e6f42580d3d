package com.quadetor.business.component.dialog.vips.ad

//广告弹窗
@Retention(AnnotationRetention.SOURCE)
annotation class MoreAdType
