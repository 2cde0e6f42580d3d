/*
 * Splits onResume into a one-time first pass (loadData, then onFirstResume) and later passes
 * (onResumeAgain), and runs a refresh either at once or on a later resume.
 */
package com.quadetor.base.base

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * 描      述：baseapp-基础fragment,
 */
abstract class BaseFragment : Fragment() {

    private var initialized = false

    protected var refreshPending = false

    override fun onResume() {
        super.onResume()
        if (!initialized) {
            loadData()
            onFirstResume()
            initialized = true
        } else {
            onResumeAgain()
            if (refreshPending) {
                refreshPending = false
                restartAppToRefresh()
            }
        }
    }

    protected open fun restartAppToRefresh() {
    }

    /**
     * Runs at once when resumed; otherwise it sets the flag. A flag set before the first resume
     * survives that resume and runs on the next one.
     */
    public fun preloadAppToRefresh() {
        if (isResumed) {
            restartAppToRefresh()
        } else {
            refreshPending = true
        }
    }

    public open fun onBackPressed():Boolean {
        return false
    }
    protected open fun onResumeAgain() {
    }

    protected open fun onActivityResults(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    /**
     * 在onResume后只调用一次
     */
    protected open fun onFirstResume() {
    }

    /**
     * 初始化
     */
    protected abstract fun loadData()

}
