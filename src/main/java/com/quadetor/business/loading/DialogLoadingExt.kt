/*
 * Adds and removes a full-size LoadingDialogView on any ViewGroup and finds it again by a tag
 * built from the context. showDialogLoading first clears any existing one, appends the new view
 * above the other children, picks layout params that match the container type and queues show
 * through post. hideDialogLoading looks the view up by the same tag, stops it and detaches it.
 */
package com.quadetor.business.loading

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID

fun ViewGroup.showDialogLoading() {
    // Removing any previous view first keeps repeated calls from stacking loading views under the
    // same tag.
    hideDialogLoading()
    // An index equal to childCount appends the view last, so it draws above every existing child.
    val index = childCount
    val view = LoadingDialogView(context).apply {
        tag = context.loadingDialogName()
    }
    // Each branch builds the container's own LayoutParams type so centring or parent constraints
    // take effect, and unknown ViewGroups get plain match-parent params.
    val layoutParams = when (this) {
        is RelativeLayout -> RelativeLayout.LayoutParams(
            MATCH_PARENT,
            MATCH_PARENT
        ).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }

        is LinearLayout -> LinearLayout.LayoutParams(
            MATCH_PARENT,
            MATCH_PARENT
        ).apply { gravity = Gravity.CENTER }

        is FrameLayout -> FrameLayout.LayoutParams(
            MATCH_PARENT,
            MATCH_PARENT
        ).apply { gravity = Gravity.CENTER }

        is ConstraintLayout -> ConstraintLayout.LayoutParams(
            MATCH_PARENT,
            MATCH_PARENT
        ).apply {
            topToTop = PARENT_ID
            startToStart = PARENT_ID
            endToEnd = PARENT_ID
            bottomToBottom = PARENT_ID
        }

        else -> ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    }
    addView(view, index, layoutParams)
    // show runs later through the message queue rather than during this call.
    post(view::show)
}

fun ViewGroup.hideDialogLoading() {
    val tagString = context.loadingDialogName()
    // findViewWithTag searches this group and all its descendants and matches the tag string by
    // equality.
    val view = findViewWithTag<View>(tagString)
    if (view != null) {
        if (view is LoadingDialogView) {
            view.hide()
        }
        // removeView detaches only direct children, so a match found deeper in the tree is hidden
        // but stays attached.
        removeView(view)
    }
}

/**
 * Inside an Activity the tag is its simple class name plus a fixed suffix; any other context gets a fixed string.
 */
fun Context.loadingDialogName(): String {
    return when (this) {
        is Activity -> this.javaClass.simpleName + "DialogLoadView"
        else -> "DialogLoadView"
    }
}
