/*
 * Looks up the free read pass text view in the second retention benefits dialog through its
 * builder, repeating the lookup on each invocation without caching.
 */
package com.quadetor.business.component.dialog.new_user_benefits

import android.widget.TextView
import com.quadetor.business.R
import com.quadetor.business.component.dialog.user.BenefitsSecondRetentionDialog

internal class TvFreeReadPassLookup(private val builder: BenefitsSecondRetentionDialog.Builder) :
    () -> TextView? {
    override fun invoke(): TextView? {
        return builder.findViewById(R.id.tv_free_read_pass)
    }
}
