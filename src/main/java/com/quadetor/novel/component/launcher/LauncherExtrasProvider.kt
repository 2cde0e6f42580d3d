/*
 * Serves as the extras lambda for a ViewModel lookup and consults the producer again on every
 * call.
 */
package com.quadetor.novel.component.launcher

/** 提供 ViewModel 创建时的 CreationExtras（未传入或结果为空则用 Activity 默认值） */
internal class LauncherExtrasProvider(
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val activity: androidx.activity.ComponentActivity,
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // The fallback applies only when no producer was given, because the producer's return type
        // is non-null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
