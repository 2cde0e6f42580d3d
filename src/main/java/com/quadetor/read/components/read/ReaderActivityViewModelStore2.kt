/*
 * Callable returning the activity's ViewModelStore, read on each invocation rather than captured
 * at construction.
 */
package com.quadetor.read.components.read

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ReaderActivityViewModelStore2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
