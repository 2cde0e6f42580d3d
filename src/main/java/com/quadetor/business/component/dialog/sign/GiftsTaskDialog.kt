/*
 * Shows a full-screen dialog fragment announcing the points earned from a task, using the ANIM_IOS
 * animation. The companion stores a GiftsTaskDouble under "DOUBLE_TASK_POINTS" and adds the
 * fragment under the tag "GiftsTaskDialog", which the hide and visibility helpers look up by the
 * same string. All view setup happens in initView, which reads the data back, shows the reward
 * number prefixed with "+", and makes both buttons dismiss.
 */
package com.quadetor.business.component.dialog.sign

import android.os.Bundle
import android.view.View
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.business.databinding.DialogGiftsTaskBinding
import com.quadetor.business.keepdata.gifts.GiftsTaskDouble
import com.quadetor.business.tools.getBundleParcelable
import androidx.fragment.app.FragmentActivity
import android.app.Activity

/*
 * 任务获取Points弹窗
 */

class GiftsTaskDialog : BaseDialogFragmentVB<DialogGiftsTaskBinding>() {

    private var taskData: GiftsTaskDouble? = null

    override fun isFullScreen(): Boolean = true

    override fun animationRes(): Int {
        return AnimAction.ANIM_IOS
    }

    companion object {

        //显示任务的Points弹窗
        fun showGiftsTaskDialog(activity: Activity, data: GiftsTaskDouble? = null) {
            val dialog = GiftsTaskDialog().apply {
                val bundle = Bundle()
                // The data may be null, and this key must match the one read in initView.
                bundle.putParcelable("DOUBLE_TASK_POINTS", data)
                arguments = bundle
            }
            dialog.simpleShow(activity, "GiftsTaskDialog")
        }

        //关闭任务的Points弹窗
        @JvmStatic
        fun hideGiftsTaskDialog(activity: FragmentActivity) {
            val dialog = activity.supportFragmentManager.findFragmentByTag("GiftsTaskDialog")
            // Does nothing unless the tagged fragment is a GiftsTaskDialog.
            if (dialog is GiftsTaskDialog) {
                (dialog as BaseDialogFragmentVB<*>).dismiss()
            }
        }

        //任务的Points弹窗是否显示
        @JvmStatic
        fun isGiftsTaskDialog(activity: FragmentActivity): Boolean {
            val dialog = activity.supportFragmentManager.findFragmentByTag("GiftsTaskDialog")
            if (dialog is GiftsTaskDialog) {
                return (dialog as BaseDialogFragmentVB<*>).isVisible
            }
            return false
        }
    }


    /**
     * Left empty because initView already binds the data and the listeners.
     */
    override fun initData() {}

    override fun initView(view: View, savedInstanceState: Bundle?) {

        taskData = arguments?.getBundleParcelable("DOUBLE_TASK_POINTS", GiftsTaskDouble::class.java)

        binding?.tvCurrencyValue?.text = "+" + taskData?.dataTask?.rewardsNumber

        binding?.dialogClose?.setOnClickListener { dismiss() }
        binding?.videoTimer?.setOnClickListener { dismiss() }

    }
}
