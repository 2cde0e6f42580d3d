/*
 * Function object whose each call returns the activity's default ViewModelProvider factory, for
 * places expecting a factory producer.
 */
package com.quadetor.read.components.read

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory by {
        activity.defaultViewModelProviderFactory
    }
