/*
 * Shows the locked-content explanation on click. It reads the holder's detained flag to choose
 * between the new and old price, turns that price into tips text with getLockedTips, and opens a
 * new SubsExplainDialog with that text.
 */
package com.quadetor.read.adapter

import android.view.View
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.business.component.ui.vip.premium_member.getLockedTips
import com.quadetor.read.components.dialog.SubsExplainDialog

class LockedTipsClickListener(
    private val holder: ReadingSkuAdapter.NotHoldRemoveAdViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A detained holder shows newPrice and any other holder shows oldPrice. Each click
                // creates and shows a fresh dialog.
                val lockedTips = getLockedTips(if (holder.detained) holder.newPrice else holder.oldPrice)
                val dialog = SubsExplainDialog()
                dialog.updateSubsExplain(lockedTips)
                dialog.simpleShow()
            }
            else -> {
                val lockedTips = getLockedTips(
                    if (holder.detained) holder.newPrice else holder.oldPrice
                )
                val dialog = SubsExplainDialog()
                dialog.updateSubsExplain(lockedTips)
                dialog.simpleShow()
            }
        }
    }
}
