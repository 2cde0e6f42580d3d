/*
 * Builds a centered prompt dialog with one confirm button whose card, divider and description
 * colors can be changed through chained setters. A tap on confirm closes the dialog and then
 * passes it to the OnPromptListener, if one was set.
 */
package com.quadetor.business.component.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.aop.SingleClick
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R

/**
 *    desc   : 自定义提示对话框
 */
class ScreenshotPromptDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context){

        private val cardView: CardView? by lazyFindView(R.id.cv_card)
        private val lineView: View? by lazyFindView(R.id.v_line)
        private val descriptionView: TextView? by lazyFindView(R.id.tv_description)
        private val confirmView: TextView? by lazyFindView(R.id.tv_tips_confirm)

        /**
         * Stays null until setListener is called; until then, confirm taps only dismiss.
         */
        private var listener: OnPromptListener? = null

        /**
         * Always true, so every click routed to onClick closes the dialog.
         */
        private val dismissOnClick = true


        init {
            setContentView(R.layout.dialog_screenshot_prompt)
            setAnimStyle(AnimAction.ANIM_IOS)
            setGravity(Gravity.CENTER)
            // Only confirm is registered, so it is the only view whose taps reach onClick.
            setOnClickListener(confirmView)
        }

        /**
         * 设置背景的颜色
         */
        fun setBgColor(color: Int): Builder  = apply {
            cardView?.setCardBackgroundColor(color)
        }

        /**
         * 设置分割线的颜色
         */
        fun setLineColor(color: Int): Builder = apply {
            lineView?.setBackgroundColor(color)
        }

        /**
         * 设置描述文字的颜色
         */
        fun setBookDescriptionColor(color: Int): Builder = apply {
            descriptionView?.setTextColor(color)
        }

        /**
         * 处理点击事件
         */
        @SingleClick
        override fun onClick(view: View) {
            if (dismissOnClick) {
                dismiss()
            }
            // The listener runs after dismiss, so it receives a dialog that is already closing.
            if (view === confirmView) {
                listener?.onOk(getDialog())
            }
        }

        /**
         * 设置提示监听器
         */
        fun setListener(listener: OnPromptListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Because init calls this right after setAnimStyle(ANIM_IOS), a centered dialog ends up
         * with ANIM_SCALE instead.
         */
        override fun setGravity(gravity: Int): Builder {
            if (gravity == Gravity.CENTER || gravity == Gravity.CENTER_VERTICAL) {
                setAnimStyle(AnimAction.ANIM_SCALE)
            }
            super.setGravity(gravity)
            return this
        }

    }
}
