package com.quadetor.business.component.dialog.new_user_benefits

import android.widget.ImageView
import com.quadetor.business.R
import com.quadetor.business.component.dialog.user.NewUserBenefitsDialog
import com.quadetor.business.tools.visible
import kotlinx.coroutines.delay

/**
 * Shows the close button after 3 s (3000 ms), as the builder does. If cancelled during the delay,
 * it stays hidden.
 */
internal suspend fun timingDisplayClose(builder: NewUserBenefitsDialog.Builder) {
    delay(3000L)
    val view: ImageView? = builder.findViewById(R.id.close_view)
    if (view != null) {
        view.visible(true)
    }
}
