/*
 * One click listener for BtTopUpActivity whose action comes from the kind given at construction: 0
 * closes the screen, 1 retries loading the SKU list, and any other value opens the Q&A screen.
 */
package com.quadetor.business.component.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.quadetor.business.component.ui.me.qa.QAActivity
import com.quadetor.business.databinding.ActivityBtTopUpBinding
import com.quadetor.business.loading.showBookLoading
import com.quadetor.business.tools.gone

class BtTopUpClickListener(private val activity: BtTopUpActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // back
            0 -> {
                activity.finish()
            }
            // retry after network error
            1 -> {
                (activity.binding as ActivityBtTopUpBinding).errorNetwork.root.gone()
                (activity.binding as ActivityBtTopUpBinding).root.showBookLoading()
                // The error view is hidden and the loading shown before the request, so the SKU
                // result handler can later hide that same loading.
                activity.viewModel.requestTopUpSku()
            }
            // open Q&A
            else -> {
                Intent(activity, QAActivity::class.java).apply {
                    if (activity !is Activity) {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    activity.startActivity(this)
                }
            }
        }
    }
}
