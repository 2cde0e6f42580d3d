/*
 * Shows one image in a full-screen photo view. Both launch overloads store the image location as a
 * string under the same extra key. initData reads that extra and loads it with Glide using a
 * cross-fade, and initView makes a tap on the photo or on the view close the screen.
 */
package com.quadetor.business.component.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.databinding.ActivityPreviewPictureBinding

class PreviewPictureActivity : BaseBindingActivity<ActivityPreviewPictureBinding>() {

    companion object {
        fun launchPreviewPicture(context: Context, url: String) {
            val intent = Intent(context, PreviewPictureActivity::class.java).apply {
                // A context that is not an Activity, such as the application context, has no task
                // of its own, so Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from
                // it.
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                putExtra("INTENT_PREVIEW_PICTURE_URL", url)
            }
            context.startActivity(intent)
        }

        fun launchPreviewPicture(context: Context, url: Uri) {
            val intent = Intent(context, PreviewPictureActivity::class.java).apply {
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // The Uri is stored as a string, so initData can read both overloads with a single
                // getStringExtra call.
                putExtra("INTENT_PREVIEW_PICTURE_URL", url.toString())
            }
            context.startActivity(intent)
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityPreviewPictureBinding {
        return ActivityPreviewPictureBinding.inflate(inflater)
    }

    override fun initData() {
        // If the extra is missing, nothing is loaded and the photo view stays empty.
        intent.getStringExtra("INTENT_PREVIEW_PICTURE_URL")?.let {
            Glide.with(this)
                .load(it)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((binding as ActivityPreviewPictureBinding).photoView)
        }
    }

    override fun initView() {
        (binding as ActivityPreviewPictureBinding).photoView.apply {
            setOnPhotoTapListener { _, _, _ -> finish() }
            setOnOutsidePhotoTapListener { }
            setOnViewTapListener { _, _, _ -> finish() }
        }
    }

}
