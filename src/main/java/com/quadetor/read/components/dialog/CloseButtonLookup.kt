/*
 * Looks up the builder's R.id.close view each time it is invoked and returns it as a nullable
 * ImageView.
 */
package com.quadetor.read.components.dialog

import android.widget.ImageView
import com.quadetor.business.R

internal class CloseButtonLookup(
    private val builder: PullOffShelvesBooksTipDialogBuilder,
) : () -> ImageView? {
    override fun invoke(): ImageView? = builder.findView(R.id.close) as ImageView?
}
