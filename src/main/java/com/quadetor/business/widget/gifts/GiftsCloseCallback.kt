/*
 * Completion callback for the weekly calendar reset that GiftsClickListener starts: on success it
 * hides the gifts layout, shows a toast and sets closeRemainingDisplay; on failure it shows the
 * common error.
 */
package com.quadetor.business.widget.gifts

import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.R
import com.quadetor.business.component.dialog.sign.closeRemainingDisplay
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.showCommonError
import com.quadetor.business.utils.ToastUtils

class GiftsCloseCallback(
    private val layout: ConstraintLayout,
) : (Boolean) -> Unit {
    override fun invoke(resetSuccess: Boolean) {
        if (resetSuccess) {
            layout.gone()
            ToastUtils.showLong(appString(R.string.gifts_closed_successfully))
            closeRemainingDisplay = true
        } else {
            showCommonError()
        }
    }
}
