package com.quadetor.business.component.dialog.new_user_benefits

import android.widget.ImageView
import com.quadetor.business.component.dialog.user.NewUserBenefitsDialog
import com.quadetor.business.tools.visible
import kotlinx.coroutines.delay

/**
 * Shows the close button after closeDelayMillis. If cancelled during the delay, it stays hidden.
 */
internal suspend fun timingDisplayClose(builder: NewUserBenefitsDialog.Builder) {
    delay(builder.closeDelayMillis)
    val view: ImageView? = builder.closeView
    if (view != null) {
        view.visible(true)
    }
}
