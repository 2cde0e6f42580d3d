/*
 * Function object that returns the release-the-gift text view of the second retention benefits
 * dialog, fetched through the builder whenever invoked.
 */
package com.quadetor.business.component.dialog.new_user_benefits

import android.widget.TextView
import com.quadetor.business.R
import com.quadetor.business.component.dialog.user.BenefitsSecondRetentionDialog

internal class TvReleaseGiftLookup(private val builder: BenefitsSecondRetentionDialog.Builder) :
    () -> TextView? {
    override fun invoke(): TextView? {
        return builder.findViewById(R.id.tv_release_the_gift)
    }
}
