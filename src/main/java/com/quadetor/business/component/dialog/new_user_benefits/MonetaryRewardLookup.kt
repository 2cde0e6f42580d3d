/*
 * Fetches the monetary reward text view from the new-user benefits builder. Each invocation
 * repeats the lookup rather than keeping a reference.
 */
package com.quadetor.business.component.dialog.new_user_benefits

import android.widget.TextView
import com.quadetor.business.R
import com.quadetor.business.component.dialog.user.NewUserBenefitsDialog

internal class MonetaryRewardLookup(private val builder: NewUserBenefitsDialog.Builder) :
    () -> TextView? {
    override fun invoke(): TextView? {
        return builder.findViewById(R.id.tv_monetary_reward)
    }
}
