/*
 * Returns the activity's ViewModelStore each time it is invoked, so the store is looked up at call
 * time.
 */
package com.quadetor.novel.component.launcher

internal class LauncherStoreProvider(
    private val activity: androidx.activity.ComponentActivity,
) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return activity.viewModelStore
    }
}
