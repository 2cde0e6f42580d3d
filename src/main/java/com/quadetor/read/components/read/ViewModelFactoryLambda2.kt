/*
 * Function object returning the activity's default ViewModelProvider factory each time it is
 * invoked, as a factory producer.
 */
package com.quadetor.read.components.read

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda2(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory by {
        activity.defaultViewModelProviderFactory
    }
