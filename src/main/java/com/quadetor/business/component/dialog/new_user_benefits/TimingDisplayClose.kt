package com.quadetor.business.component.dialog.new_user_benefits

import android.widget.ImageView
import com.quadetor.business.tools.ViewUtils
import kotlinx.coroutines.delay

/**
 * Shows the close button after closeDelay. If cancelled during the delay, it stays hidden.
 */
internal suspend fun timingDisplayClose(builder: NewUserBenefitsDialog.Builder) {
    delay(builder.closeDelay)
    val view: ImageView? = builder.mClose
    if (view != null) {
        ViewUtils.setVisible(view, true)
    }
}
