/*
 * Handles dismissal of the photo-only interstitial dialog: it closes the dialog, uploads a click
 * event for its data and passes the data to BusinessJumper with the "inters" tag.
 */
package com.quadetor.business.component.task.dialog

import androidx.fragment.app.FragmentActivity
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.component.dialog.recommend.RecommendDismissListener
import com.quadetor.business.keepdata.recommended.RecommendPlaceData
import com.quadetor.business.tools.business.BusinessJumper
import com.quadetor.business.track.app.uploadInterRecClick

/**
 * 插屏纯图弹窗关闭监听器。
 *
 * 插屏弹窗关闭后记录关闭事件并执行业务跳转。
 *
 * @param data 推荐位数据
 * @param activity 当前页面 Activity
 */
class InterstitialDismissListener(
    private val data: RecommendPlaceData,
    private val activity: FragmentActivity
) : RecommendDismissListener {

    override fun onDismiss(dialog: BaseDialog?) {
        // The dialog is closed before the click upload and the jump; a null dialog skips only the
        // close.
        dialog?.dismiss()
        uploadInterRecClick(data)
        BusinessJumper.jump(activity, data, "inters")
    }
}
