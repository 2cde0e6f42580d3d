/*
 * Taps outside the photo in the picture preview only log a fixed message through logE and leave
 * the screen open.
 */
package com.quadetor.business.component.ui

import android.widget.ImageView
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener
import com.quadetor.base.tool.logE

class PreviewOutsideTapListener : OnOutsidePhotoTapListener {
    override fun onOutsidePhotoTap(imageView: ImageView?) {
        logE("查看大图 setOnOutsidePhotoTapListener")
    }
}
