/*
 * Shows a dialog where the user picks an hour, minute and second on three PickerViews and sees the
 * choice as HH:mm:ss text. The option lists come lazily from ServerConfigSupplier. The three
 * selected* fields hold the current choice, and every picker callback rebuilds the whole label
 * from all three, so the label always shows every unit's latest value. A companion helper puts the
 * reminder type into the arguments and shows the dialog under a fixed tag; the hide and visibility
 * helpers look that tag up again. The confirm and close buttons are both wired to
 * ScheduledReminderClickListener.
 */
package com.quadetor.business.component.dialog.read

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialog.ScheduledReminderClickListener
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.business.databinding.DialogScheduledReadingReminderTimeBinding
import com.quadetor.business.server_config.base.ServerConfigSupplier
import com.quadetor.business.widget.picker.PickerView
import kotlin.jvm.JvmStatic

/**
 * 预约阅读提醒时间选择弹窗
 */
class ScheduledReadingReminderTimeDialog : BaseDialogFragmentVB<DialogScheduledReadingReminderTimeBinding>() {

    /**
     * Option lists for the pickers, built on first access in initData. Each supplier result is
     * cast to List<String> without checking its elements, so the config behind each key must hold
     * strings.
     */
    val hour: List<String> by lazy { ServerConfigSupplier(10).invoke() as List<String> }
    val minute: List<String> by lazy {ServerConfigSupplier(11).invoke() as List<String>}
    val seconds: List<String> by lazy { ServerConfigSupplier(12).invoke() as List<String> }

    /**
     * Current selection per unit. Until a picker fires, these defaults make the label read
     * 20:00:00.
     */
    private var selectedHour = "20" // 默认选中小时
    private var selectedMinute = "00"
    private var selectedSecond = "00"

    override fun initView(
        view: View,
        savedInstanceState: Bundle?
    ) {
        arguments?.getString(KEY_REMINDER_TYPE)
    }

    override fun initData() {
        with(binding) {
            reminderTime.text = "$selectedHour:$selectedMinute:$selectedSecond"
            hourPv.setData(hour, 20)
            // A null selection is ignored and leaves the previous value in place.
            hourPv.setOnSelectListener(object : PickerView.onSelectListener {
                override fun onSelect(text: String?) {
                    text?.let {
                        selectedHour = it
                        reminderTime.text = "$selectedHour:$selectedMinute:$selectedSecond"
                    }
                }
            })
            minutePv.setData(minute, 0)
            minutePv.setOnSelectListener(object : PickerView.onSelectListener {
                override fun onSelect(text: String?) {
                    text?.let {
                        selectedMinute = it
                        reminderTime.text = "$selectedHour:$selectedMinute:$selectedSecond"
                    }
                }
            })
            secondPv.setData(seconds, 0)
            secondPv.setOnSelectListener(object : PickerView.onSelectListener {
                override fun onSelect(text: String?) {
                    text?.let {
                        selectedSecond = it
                        reminderTime.text = "$selectedHour:$selectedMinute:$selectedSecond"
                    }
                }
            })
            // Both buttons use the same listener class bound to this dialog; only the int passed
            // tells confirm and close apart.
            conform.setOnClickListener(ScheduledReminderClickListener(this@ScheduledReadingReminderTimeDialog,0))
            dialogClose.setOnClickListener(ScheduledReminderClickListener(this@ScheduledReadingReminderTimeDialog,1))
        }
    }

    companion object {

        private const val KEY_REMINDER_TYPE = "DIALOG_REMINDER_TYPE"

        /**
         * 显示弹窗
         */
        fun showScheduledReadingReminderTimeDialog(
            activity: Activity,
            type: String
        ) {
            // 创建 Dialog
            val dialog = ScheduledReadingReminderTimeDialog()

            // 创建参数 Bundle
            val args = Bundle().apply {
                putString(KEY_REMINDER_TYPE, type)
            }
            dialog.arguments = args
            // The hide and visibility helpers find the dialog by this same tag string, so all
            // three copies must stay equal.
            dialog.simpleShow(
                activity,
                "ScheduledReadingReminderTimeDialog"
            )
        }



        /**
         * 隐藏弹窗
         */
        @JvmStatic
        fun hideScheduledReadingReminderTimeDialog(activity: FragmentActivity) {
            val fragment =
                activity.supportFragmentManager.findFragmentByTag("ScheduledReadingReminderTimeDialog")
            // Does nothing when no fragment has the tag or when that fragment is of another class.
            if (fragment is ScheduledReadingReminderTimeDialog) {
                fragment.dismiss()
            }
        }

        /**
         * 是否显示弹窗
         */
        @JvmStatic
        fun isScheduledReadingReminderTimeDialog(activity: FragmentActivity): Boolean {
            // Returns false when the dialog is not found, and also when it is added but not
            // visible.
            return (activity.supportFragmentManager.findFragmentByTag("ScheduledReadingReminderTimeDialog") as? ScheduledReadingReminderTimeDialog)?.isVisible
                ?: false
        }
    }
}
