/*
 * Returns the activity's default ViewModel factory each time it is invoked, so the factory is read
 * at call time and not at construction.
 */
package com.quadetor.novel.component.launcher

internal class LauncherFactoryProvider(
    private val activity: androidx.activity.ComponentActivity,
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
