/*
 * Closes PreviewPictureActivity when the user taps on the photo or anywhere on the view; a view
 * tap also logs a fixed message through logE first.
 */
package com.quadetor.business.component.ui

import android.view.View
import android.widget.ImageView
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.github.chrisbanes.photoview.OnViewTapListener
import com.quadetor.base.tool.logE

/* setOnPhotoTapListener and setOnViewTapListener */
class PreviewPhotoTapListener(private val activity: PreviewPictureActivity) : OnPhotoTapListener,
    OnViewTapListener {
    override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
        activity.finish()
    }

    override fun onViewTap(view: View?, x: Float, y: Float) {
        logE("查看大图 setOnViewTapListener")
        activity.finish()
    }
}
