package com.brinelin.novel.web

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Web调用APP的Scheme定义接口
@Parcelize sealed interface AppScheme: Parcelable {
    // 支付失败
    @Parcelize object PAY_FAILED: AppScheme

    // 支付成功
    @Parcelize class PAY_SUCCESS(val data: String? = null): AppScheme
}
