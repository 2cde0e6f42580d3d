/*
 * A bottom-anchored, full-screen dialog that lists recommended books with quit and keep-reading
 * buttons, and reports each choice to an IReadExitRecListener. The caller stores the data with
 * pullReadExitData before the dialog shows. initData feeds its list to a new ReadExitRecAdapter,
 * and initView picks the title from it. Both buttons notify the listener and then dismiss, a book
 * tap notifies without dismissing, and a tap outside the content dismisses without any callback.
 */
package com.quadetor.business.component.dialog.read.exit

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.base.tool.logE
import com.quadetor.base.tool.systembar.fullScreen
import com.quadetor.business.R
import com.quadetor.business.databinding.DialogReadExitRecBinding
import com.quadetor.business.keepdata.AppRecommendPlaceBooks
import com.quadetor.business.tools.appString

class ReadExitRecDialog : BaseVBDialogFragment<DialogReadExitRecBinding>(), View.OnClickListener {

    var listener: IReadExitRecListener? = null

    private var adapter: ReadExitRecAdapter? = null

    /**
     * This is null when pullReadExitData was not called or was given null; the list then stays
     * empty and the default title is used.
     */
    private var recommendation: AppRecommendPlaceBooks? = null

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun outSideAndCanceled(): Boolean {
        return true
    }

    override fun animationRes(): Int {
        return AnimAction.ANIM_BOTTOM
    }

    override fun initData() {
        // Tapping a book forwards it to enterBook but leaves the dialog open.
        adapter = ReadExitRecAdapter {
            listener?.enterBook(it)
        }

        binding.apply {

            rvRecBooks.layoutManager =
                LinearLayoutManager(rvRecBooks.context, LinearLayoutManager.VERTICAL, false)
            rvRecBooks.adapter = this@ReadExitRecDialog.adapter

            recommendation?.list?.let {
                adapter?.submitList(it)
            }

        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.apply {

            fullScreen()

            setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        binding.apply {
            tvQuit.setOnClickListener(this@ReadExitRecDialog)
            tvKeepRead.setOnClickListener(this@ReadExitRecDialog)

            val strongRecommend = recommendation?.isStrongRecommend()
            logE("strongRecommend = $strongRecommend", "是否强推书籍")
            // Only a true result picks the hold-on title; false, or a null recommendation, falls
            // back to the other string.
            tvTitle.text =
                if (strongRecommend == true) appString(R.string.hold_on_book_pal) else appString(R.string.every_book_deserves)

            // This is a literal substitution, so a tip reading "percent of readers" becomes "99%
            // of readers".
            tvTip.text = tvTip.text.toString().trim().replace("percent", "99%")

            // The root fills the whole screen, so a tap outside the content closes the dialog with
            // no listener call.
            root.setOnClickListener {
                dismiss()
            }

            // Swallow clicks on the content so they don't reach the root
            llParent.setOnClickListener { }
        }
    }

    override fun onClick(v: View?) {
        binding.apply {
            when (v) {
                tvQuit -> {
                    listener?.quit()
                    dismiss()
                }

                tvKeepRead -> {
                    listener?.keepReading()
                    dismiss()
                }
            }
        }
    }

    fun pullReadExitData(data: AppRecommendPlaceBooks?) {
        this.recommendation = data
    }

    fun setReadExitRecListener(listener: IReadExitRecListener) {
        this.listener = listener
    }

}
