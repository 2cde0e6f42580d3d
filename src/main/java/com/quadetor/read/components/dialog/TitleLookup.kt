/*
 * Looks up the builder's R.id.tv_title view each time it is invoked and returns it as a nullable
 * TextView.
 */
package com.quadetor.read.components.dialog

import android.widget.TextView
import com.quadetor.business.R

internal class TitleLookup(
    private val builder: PullOffShelvesBooksTipDialogBuilder,
) : () -> TextView? {
    override fun invoke(): TextView? = builder.findView(R.id.tv_title) as TextView?
}
