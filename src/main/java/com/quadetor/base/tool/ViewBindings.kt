/*
 * Lazy view-binding delegates that inflate a binding under a lock on first access and return the
 * cached one afterwards.
 */
package com.quadetor.base.tool

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding

import kotlin.LazyThreadSafetyMode

fun <T : ViewBinding> ComponentActivity.viewBinding(
    bindingInflater: (LayoutInflater) -> T,
    setContentView: Boolean = false
) = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // When setContentView is true, first access also makes the binding's root the activity's
    // content.
    bindingInflater.invoke(layoutInflater).also {
        if (setContentView) setContentView(it.root)
    }

}

fun <T : ViewBinding> ViewGroup.viewBinding(
    bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T,
    attachToRoot: Boolean = true
) = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    val inflater = LayoutInflater.from(context)
    // attachToRoot, true by default, adds the inflated views to this ViewGroup.
    bindingInflater.invoke(inflater, this, attachToRoot)
}
