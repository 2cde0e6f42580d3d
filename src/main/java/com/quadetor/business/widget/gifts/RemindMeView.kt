/*
 * Prompts the user to turn on notifications. When inflated from XML, it hides itself if
 * notifications are already enabled; otherwise it shows itself and attaches GiftsClickListener
 * with code 4. RemindMeViewPermissionCallback later shows or hides it according to the permission
 * result.
 */
package com.quadetor.business.widget.gifts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quadetor.business.databinding.LayoutRemindMeViewBinding
import com.quadetor.business.notification.areNotificationsEnabled
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible

class RemindMeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding = LayoutRemindMeViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only for XML inflation, so a view built in code keeps its default
        // visibility and gets no click listener.
        if (areNotificationsEnabled()) {
            gone()
        } else {
            visible()
            setOnClickListener(GiftsClickListener(this, 4))
        }
    }

}
