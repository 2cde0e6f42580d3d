/*
 * Callable returning the activity's default ViewModelProvider.Factory, read on each invocation
 * rather than captured at construction.
 */
package com.quadetor.read.components.read

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ReaderActivityViewModelFactory13(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
