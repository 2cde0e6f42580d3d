/*
 * Shows an app-update prompt as a view-bound dialog fragment. The companion entry point checks
 * whether the prompt may appear, passes the update info through the fragment arguments, shows the
 * fragment and attaches a close listener. When the view is built, the info is read back from the
 * arguments to fill the scrollable content text. Both buttons hand their clicks to one shared
 * listener class.
 */
package com.quadetor.business.component.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.business.databinding.DialogUpdateBinding
import com.quadetor.business.keepdata.AppUpdateInfo
import com.quadetor.business.keepdata.canShowUpdateDialog
import com.quadetor.business.tools.drawUnderline
import com.quadetor.business.tools.getBundleParcelable

import app.dialogs.UpdateDialogClickListener

class UpdateDialog : BaseVBDialogFragment<DialogUpdateBinding>() {

    companion object {
        private const val UPDATE_INFO = "UPDATE_INFO"

        fun showUpdateDialog(
            activity: FragmentActivity, info: AppUpdateInfo,
            updateListener: OnUpdateListener? = null
        ) {
            // Returns without creating a fragment when canShowUpdateDialog rejects this info, so
            // callers can invoke this unconditionally.
            if (!canShowUpdateDialog(info)) return
            val dialog = UpdateDialog()
            val bundle = Bundle()
            bundle.putParcelable(UPDATE_INFO, info)
            dialog.arguments = bundle
            dialog.simpleShow(activity)
            dialog.setOnUpdateListener(updateListener)
        }
    }

    var updateInfo: AppUpdateInfo? = null
    var updateListener: OnUpdateListener? = null

    override fun initData() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        updateInfo = arguments?.getBundleParcelable(UPDATE_INFO, AppUpdateInfo::class.java)
        binding.apply {
            updateInfo?.apply {
                updateContent.text = content
            }
            // Lets long update notes scroll inside the text view instead of growing the dialog.
            updateContent.movementMethod = ScrollingMovementMethod.getInstance()
            // The number tells the shared click listener which button fired: 0 for update now, 1
            // for try later.
            updateNow.setOnClickListener(UpdateDialogClickListener(this@UpdateDialog, 0))
            tryItLater.drawUnderline()
            tryItLater.setOnClickListener(UpdateDialogClickListener(this@UpdateDialog, 1))
        }
    }

    fun setOnUpdateListener(listener: OnUpdateListener?) {
        updateListener = listener
    }

    interface OnUpdateListener {
        fun closeUpdateDialog()
    }
}
