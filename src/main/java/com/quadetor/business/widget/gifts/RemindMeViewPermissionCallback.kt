/*
 * Permission callback tied to a RemindMeView. A denial keeps the prompt visible and tracks
 * "reject"; a grant hides it and tracks "allow", but only when every requested permission was
 * granted.
 */
package com.quadetor.business.widget.gifts

import com.hjq.permissions.OnPermissionCallback
import com.quadetor.business.notification.trackNotifyAuthPop
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible

class RemindMeViewPermissionCallback(private val view: RemindMeView) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        view.visible()

        trackNotifyAuthPop("reject")
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // A partial grant neither hides the view nor tracks anything.
        if (!allGranted) return
        view.gone()

        trackNotifyAuthPop("allow")
    }
}
