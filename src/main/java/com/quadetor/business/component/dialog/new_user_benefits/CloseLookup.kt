/*
 * Function object returning the new-user benefits dialog's close image, found through the builder
 * anew on every invocation.
 */
package com.quadetor.business.component.dialog.new_user_benefits

import android.widget.ImageView
import com.quadetor.business.R
import com.quadetor.business.component.dialog.user.NewUserBenefitsDialog

internal class CloseLookup(private val builder: NewUserBenefitsDialog.Builder) :
    () -> ImageView? {
    override fun invoke(): ImageView? {
        return builder.findViewById(R.id.img_close)
    }
}
