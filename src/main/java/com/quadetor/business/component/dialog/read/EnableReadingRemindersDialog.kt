/*
 * Shows a dialog fragment that sends the user to system settings to turn on reading reminders.
 * showEnableReadingRemindersDialog packs a TIME string and an IS_READ_REMINDER flag into the
 * arguments and shows the fragment under a fixed tag, which the other two companion helpers use to
 * find it again. initView reads the flag to pick one of two button layouts. initData wires each
 * button to open notification settings, the exact-alarm page, or neither, and dismisses
 * afterwards.
 */
package com.quadetor.business.component.dialog.read

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.business.databinding.DialogEnableReadingRemindersBinding
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible

class EnableReadingRemindersDialog :
    BaseDialogFragmentVB<DialogEnableReadingRemindersBinding>() {

    /** 是否是开启阅读提醒 */
    private var isReadReminder = true

    /** Opens this app's notification settings. */
    private fun openAppNotificationSetting() {
        val packageName = context?.packageName ?: return
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        // runCatching drops any failure to launch, such as a device with no matching settings
        // screen.
        runCatching { startActivity(intent) }
    }

    /** Opens the exact-alarm permission page; before Android 12 alarms need no permission. */
    private fun openAlarmAuthorization() {
        val packageName = context?.packageName ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            runCatching {
                startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:$packageName")))
            }
        }
    }

    override fun initData() {
        binding.dialogClose.setOnClickListener {
            dismiss()
        }
        binding.tvReadOpen.setOnClickListener {
            //打开通知开关
            openAppNotificationSetting()
            dismiss()
            isReadReminder = false
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // This path launches both settings screens back to back; on versions before Android 12
        // only the notification page opens.
        binding.tvOpen.setOnClickListener {
            //打开通知开关
            openAppNotificationSetting()
            //打开闹钟权限
            openAlarmAuthorization()
            dismiss()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.getString("TIME")
        //是否是开启阅读提醒
        isReadReminder = arguments?.getBoolean("IS_READ_REMINDER") ?: true
        if (isReadReminder) {
            binding.tvReadOpen.visible()
            binding.llReminder.gone()
        } else {
            binding.tvReadOpen.gone()
            binding.llReminder.visible()
        }
    }

    companion object {
        @JvmStatic
        fun isEnableReadingRemindersDialog(activity: FragmentActivity): Boolean {
            // The tag must match the one passed to simpleShow below, or these lookups find
            // nothing; a missing fragment reads as not visible.
            val existingDialog =
                activity.supportFragmentManager.findFragmentByTag("EnableReadingRemindersDialog") as? EnableReadingRemindersDialog
            return existingDialog?.isVisible ?: false
        }

        @JvmStatic
        fun hideEnableReadingRemindersDialog(activity: FragmentActivity) {
            val existingDialog =
                activity.supportFragmentManager.findFragmentByTag("EnableReadingRemindersDialog") as? EnableReadingRemindersDialog
            // Does nothing when no dialog with that tag is attached.
            existingDialog?.dismiss()
        }

        /**
         * 展示弹窗
         */
        fun showEnableReadingRemindersDialog(
            activity: Activity, time: String, isReadReminder: Boolean = true
        ) {
            val enableReadingRemindersDialog = EnableReadingRemindersDialog()
            val bundle = Bundle()
            bundle.putString("TIME", time)
            bundle.putBoolean("IS_READ_REMINDER", isReadReminder)
            enableReadingRemindersDialog.arguments = bundle
            enableReadingRemindersDialog.simpleShow(activity, "EnableReadingRemindersDialog")
        }
    }
}
