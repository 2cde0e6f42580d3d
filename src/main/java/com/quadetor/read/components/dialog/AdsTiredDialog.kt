/*
 * Full-screen dialog that slides in from the bottom and has no data or view setup of its own. The
 * companion helpers check, dismiss and show it through the fixed fragment tag "AdsTiredDialog",
 * which is how the check and dismiss calls find the instance that showAdsTiredDialog put up.
 */
package com.quadetor.read.components.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.read.databinding.DialogTiredAdsBinding
import com.quadetor.read.records.ReaderContext
import kotlin.jvm.JvmStatic

class AdsTiredDialog(
    readerContext: ReaderContext? = null,
) : BaseDialogFragmentVB<DialogTiredAdsBinding>() {


    override fun isFullScreen(): Boolean = true

    override fun animationRes(): Int {
        return AnimAction.ANIM_BOTTOM
    }

    override fun initData() {}

    override fun initView(view: View, savedInstanceState: Bundle?) {}

    companion object {

        /**
         * Returns false when no fragment holds the tag, when that fragment is another type, or
         * when the dialog exists but is not visible.
         */
        @JvmStatic
        fun isAdsTiredDialog(activity: FragmentActivity) :Boolean {
            val tag = "AdsTiredDialog"
            val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
            return if (fragment is AdsTiredDialog) {
                fragment.isVisible
            } else { false }
        }

        /**
         * Does nothing when no AdsTiredDialog is found under the tag.
         */
        @JvmStatic
        fun hideAdsTiredDialog(activity: FragmentActivity) {
            val tag = "AdsTiredDialog"
            val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
            if (fragment is AdsTiredDialog) {
                fragment.dismiss()
            }
        }

        /**
         * Each call builds a new instance with an empty arguments bundle and shows it under the
         * same tag the helpers above search for.
         */
        fun showAdsTiredDialog(activity: Activity) {
            AdsTiredDialog()
                .apply {
                    arguments = Bundle()
                }
                .simpleShow(activity, "AdsTiredDialog")
        }
    }
}
