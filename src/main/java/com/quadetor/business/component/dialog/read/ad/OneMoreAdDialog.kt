/*
 * Shows an ad-unlock dialog with a spinning light, a chapter-count message and four controls.
 * Close dismisses the dialog. The no-ads and keep-ad rows report the choice to the host as
 * fragment results and leave the dialog open. The again row flips the global againMoreAdShow flag
 * and updates its check icon. The first display and every click pass an event name to
 * trackOneMore. The rotation animator is created in initData and stopped from dismiss,
 * onDestroyView and onDestroy, so it must exist before any of those run.
 */
package com.quadetor.business.component.dialog.read.ad

import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.business.R
import com.quadetor.business.databinding.DialogOneMoreAdBinding
import com.quadetor.business.server_config.abtest.againMoreAdShow
import com.quadetor.business.server_config.abtest.moreAdvertUnlockConfig
import com.quadetor.business.tools.appColor
import com.quadetor.business.utils.KeyWordUtil
import kotlin.jvm.JvmStatic

class OneMoreAdDialog : BaseDialogFragmentVB<DialogOneMoreAdBinding>(), View.OnClickListener {

    override fun animationRes(): Int {
        return AnimAction.ANIM_SCALE
    }

    private lateinit var rotateAnimator: ObjectAnimator

    /**
     * Can run several times, because cancelling an animator that is not running has no effect.
     * rotateAnimator is lateinit, so this throws if initData has not assigned it yet.
     */
    private fun stopRotateAnimator() {
        rotateAnimator.cancel() // 停止所有动画
        rotateAnimator.removeAllUpdateListeners()
        rotateAnimator.removeAllListeners()
    }

    override fun dismiss() {
        super.dismiss()
        stopRotateAnimator()
    }

    override fun initView(
        view: View,
        savedInstanceState: Bundle?
    ) {
        trackOneMore("display")
        binding.close.setOnClickListener(this)
        binding.llWantNoAds.setOnClickListener(this)
        binding.llKeepAd.setOnClickListener(this)
        binding.llAgain.setOnClickListener(this)
    }

    override fun initData() {
        // When the config or its value is null, the template below inserts the text null.
        val chapterStr = moreAdvertUnlockConfig?.unlockChapterNums//获取解锁章节数
        // The layout text holds the placeholder unknown, which is replaced with the chapter count
        // before matcherTitle receives the text, the color and the count string.
        val text = binding.tvUnlock.text.toString().trim()
            .replace("unknown", "$chapterStr")
        binding.tvUnlock.text = KeyWordUtil.instance.matcherTitle(
            appColor(R.color.color_30AAF0),
            text, "$chapterStr"
        )
        // 创建旋转动画
        rotateAnimator = ObjectAnimator.ofFloat(binding.topLight, "rotation", 0f, 360f).apply {
            // One full 360° turn every 5000 ms, which is 72° per second.
            duration = 5000 // 动画时长为 5 秒
            repeatCount = ObjectAnimator.INFINITE // 无限重复
            interpolator = LinearInterpolator() // 线性插值器，使旋转速度恒定
        }

        // 开始动画
        rotateAnimator.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRotateAnimator()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        stopRotateAnimator()
    }

    override fun onClick(view: View?) {
        if (view == binding.close) {
            trackOneMore("close")
            dismiss()
        } else if (view == binding.llWantNoAds) {
            trackOneMore("adfree")
            // setFragmentResult posts to the parent fragment manager, so the host must listen on
            // that manager with this exact key. The dialog stays open.
            setFragmentResult("DIALOG_WANT_NO_ADS", Bundle())
        } else if (view == binding.llKeepAd) {
            trackOneMore("click")
            setFragmentResult("DIALOG_KEEP_AD_MAGIC", Bundle())
        } else if (view == binding.llAgain) {
            // The icon follows the new value: a flag that was false becomes true and shows the
            // selected drawable.
            val mordAd = againMoreAdShow
            againMoreAdShow = !mordAd
            trackOneMore("check")
            binding.mordAdSelect.setImageResource(
                if (!mordAd) {
                    R.drawable.dialog_more_ad_select
                } else {
                    R.drawable.dialog_more_ad_unselect
                }
            )
        }
    }

    companion object {
        fun showOneMoreAdDialog(activity: Activity) {
            val dialog = OneMoreAdDialog()
            dialog.arguments = Bundle()
            dialog.simpleShow(activity, "OneMoreAdDialog")
        }

        @JvmStatic
        fun hideOneMoreAdDialog(activity: FragmentActivity) {
            val fragment = activity.supportFragmentManager.findFragmentByTag("OneMoreAdDialog")
            if (fragment is OneMoreAdDialog) {
                fragment.dismiss()
            }
        }

        @JvmStatic
        fun isOneMoreAdDialog(activity: FragmentActivity): Boolean {
            return (activity.supportFragmentManager.findFragmentByTag("OneMoreAdDialog") as? OneMoreAdDialog)?.isVisible
                ?: false
        }
    }
}
