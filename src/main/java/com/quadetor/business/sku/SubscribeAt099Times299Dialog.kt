/*
 * Dialog fragment that reports itself as full screen and uses AnimAction.ANIM_SCALE as its
 * animation. The companion passes a fixed string to simpleShow, and the hide and visibility
 * helpers look the dialog up by that same string as a tag in the activity's support fragment
 * manager, so the three literals must match.
 */
package com.quadetor.business.sku

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.business.databinding.DialogSubscribeAt099Times299Binding

class SubscribeAt099Times299Dialog : BaseDialogFragmentVB<DialogSubscribeAt099Times299Binding>() {
    
    override fun initView(view: View, savedInstanceState: Bundle?) {}
    
    override fun initData() {}
    
    override fun animationRes(): Int {
        return AnimAction.ANIM_SCALE
    }
    
    override fun isFullScreen(): Boolean {
        return true
    }
    
    companion object {
        fun showSub099Times299Dialog(activity: Activity) {
            // Each call creates a new instance with an empty arguments bundle.
            SubscribeAt099Times299Dialog().apply {
                arguments = Bundle()
            }.run {
                this.simpleShow(activity, "SubscribeAt099Times299Dialog")
            }
        }
        
        @JvmStatic
        fun hideSub099Times299Dialog(activity: FragmentActivity) {
            (activity.supportFragmentManager.findFragmentByTag("SubscribeAt099Times299Dialog") as? SubscribeAt099Times299Dialog)?.let {
                it.dismiss()
            }
        }
    
        @JvmStatic
        fun isSub099Times299Dialog(activity: FragmentActivity): Boolean {
            (activity.supportFragmentManager.findFragmentByTag("SubscribeAt099Times299Dialog") as? SubscribeAt099Times299Dialog)?.let {
                return it.isVisible
            }
            return false
        }
    }
}
