/*
 * Shows an update dialog whose text comes from an AppUpdateInfo passed through fragment arguments.
 * The companion builds the arguments, notifies the optional listener and then shows the dialog
 * without a tag. initView reads the info back, fills the scrollable content and gives the update
 * button to an action listener.
 */
package com.quadetor.business.component.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.click.ActionClickListener
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.business.databinding.DialogForcedUpdateBinding
import com.quadetor.business.keepdata.AppUpdateInfo
import com.quadetor.business.tools.getBundleParcelable

/**
 * @Description 强制更新对话框
 */
class ForcedUpdateDialog :
    BaseVBDialogFragment<DialogForcedUpdateBinding>() {

    companion object {
        fun showForcedUpdateDialog(
            activity: FragmentActivity,
            info: AppUpdateInfo,
            listener: OnForcedUpdateListener? = null
        ) {
            val dialog = ForcedUpdateDialog()
            val bundle = Bundle()
            bundle.putParcelable("UPDATE_INFO", info)
            dialog.arguments = bundle
            // The listener is told about the dialog before simpleShow is called, not after it is
            // visible.
            listener?.showOnForcedUpdate()
            dialog.simpleShow(activity)
        }
    }

    var updateInfo: AppUpdateInfo? = null
    override fun initView(view: View, savedInstanceState: Bundle?) {
        val arguments = arguments
        updateInfo = arguments?.getBundleParcelable("UPDATE_INFO", AppUpdateInfo::class.java)

        binding.apply {
            updateInfo?.let {
                updateContent.text = it.content
            }
            // Lets long content scroll inside the TextView itself.
            updateContent.movementMethod = ScrollingMovementMethod.getInstance()
            updateNow.setOnClickListener(
                ActionClickListener(
                    this@ForcedUpdateDialog, 23
                )
            )
        }

    }

    override fun initData() {

    }

    interface OnForcedUpdateListener {
        /**
         * The default body is empty, so implementers override it only if they need it.
         */
        fun showOnForcedUpdate() {}
    }
}
