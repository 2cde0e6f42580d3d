/*
 * Builds a top-anchored, heavily dimmed dialog that tries to keep a reader from leaving the
 * reading page. init sets up the layout, a looping scale animation on the continue button and a
 * finger animation that hides itself when done, and it blocks dismissal by the back key or an
 * outside touch. customizeTextView fills the message by placing a caller value between two fixed
 * strings and highlighting it. onClick sets a flag on ExitRetentionManager for continue reading,
 * notifies the OnExitReadingToRetainListener, then dismisses.
 */
package com.quadetor.business.component.dialog.read

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.manager.read.ExitRetentionManager
import com.quadetor.business.tools.animateScaleLoop
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone

/**
 * <pre>
 * @desc: 阅读页退出挽留弹窗
 *
 *  [R.string.dialog_left_title_exit_reading_retain] - 展示左标题
 *  [R.string.dialog_right_title_exit_reading_retain] - 展示右标题
 * </pre>
 */
class ExitReadingToRetainDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /** 关闭 */
        private val closeView by lazy {
            findViewById<ImageView>(R.id.tv_close)
        }

        /** 继续阅读 */
        private val continueView by lazy {
            findViewById<TextView>(R.id.tv_claim_read)
        }

        /** 内容 */
        private val contentView by lazy {
            findViewById<TextView>(R.id.tv_exit_reading_title)
        }

        /** 手指动画 */
        private val fingerAnimView by lazy {
            findViewById<LottieAnimationView>(R.id.lav_finger_anim)
        }

        private var listener: OnExitReadingToRetainListener? = null
        /**
         * Both titles are read once when the builder is created, so customizeTextView always
         * frames the value with these same strings.
         */
        private val leftTitle = appString(R.string.dialog_left_title_exit_reading_retain)
        private val rightTitle = appString(R.string.dialog_right_title_exit_reading_retain)

        init {
            setContentView(R.layout.dialog_exit_reading_to_retain)

            setAnimStyle(AnimAction.ANIM_IOS)

            setGravity(Gravity.TOP)

            setBackgroundDimAmount(.8f)

            continueView?.animateScaleLoop()

            setOnClickListener(closeView, continueView)

            fingerAnimView?.apply {
                // Lottie counts repeats after the first play, so the finger plays three times in
                // all before onAnimationEnd hides it.
                repeatCount = 2
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        fingerAnimView?.gone()
                    }

                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                playAnimation()
            }
            // 设置触摸外部是否可以取消 false-不可取消
            setCanceledOnTouchOutside(false)

            // 设置点击屏幕 和 返回键 不会消失
            setCancelable(false)

            // 禁止使用实体返回按键
            setOnKeyListener { _, event ->
                event == null || event.keyCode == KeyEvent.KEYCODE_BACK
            }
        }

        /** 自定义文案 */
        fun customizeTextView(value: String): Builder {
            // For example, left title L, value 3 and right title R give "L 3 R". indexOf finds 3
            // at index 2, so the range from 2 up to 3 gets the enlarged yellow style, and 0 up to
            // 2 stays white at normal size.
            val fullText = "$leftTitle $value $rightTitle"
            val spannable = SpannableString(fullText)

            val rightColor = Color.parseColor("#F9E43C")

            // indexOf takes the first occurrence of value in the full text, and that is where the
            // styling lands.
            val startIndex2 = (fullText.indexOf(value))
            // 26 / 22f scales the value to about 1.18 times the view's text size, as if 26 were
            // set on a 22 base.
            spannable.setSpan(
                RelativeSizeSpan(26 / 22f),
                startIndex2,
                startIndex2 + value.length,
                0
            )
            spannable.setSpan(
                ForegroundColorSpan(rightColor),
                startIndex2,
                startIndex2 + value.length,
                0
            )


            val leftColor = Color.parseColor("#FFFFFF")
            // Spans cover only the left title and the value; the right title after the value keeps
            // the TextView's own colour and size.
            spannable.setSpan(
                RelativeSizeSpan(1.0f),
                0,
                startIndex2,
                0
            )
            spannable.setSpan(
                ForegroundColorSpan(leftColor),
                0,
                startIndex2,
                0
            )

            contentView?.text = spannable
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view) {
                closeView -> {
                    listener?.onClose()
                }

                continueView -> {
                    //标记挽留弹窗点击过 继续阅读
                    ExitRetentionManager.onClickContinueReading = true
                    listener?.onContinueReading()
                }
            }
            // Dismissal comes after the listener call here, so listeners run while the dialog is
            // still showing.
            dismiss()
        }

        /** 设置监听器 */
        fun setListener(listener: OnExitReadingToRetainListener): Builder {
            this.listener = listener
            return this
        }
    }
}
