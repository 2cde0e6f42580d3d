/*
 * Base for home-screen fragments built on BaseBindingKtFragment: subclasses must implement
 * refreshFragmentData, while result, reminder and back-press hooks are empty, and onBackPressed
 * returns false unless overridden.
 */
package com.quadetor.base.base.home

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BaseHomeFragment<VB : ViewBinding> : BaseBindingKtFragment<VB>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    open fun onActivityResults(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun remindTaskState(isRemind: Boolean) {}

    open fun onBackPressed(): Boolean {
        return false
    }

    abstract fun refreshFragmentData()

    companion object {

    }
}
