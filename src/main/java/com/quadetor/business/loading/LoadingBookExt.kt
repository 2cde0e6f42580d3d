/*
 * Shows and hides a full-size LoadingBookView in any ViewGroup, passing a night-mode flag through
 * to the view. Show clears any view with the same tag, appends the new one last with match-parent
 * params chosen by container type, then queues show through post. Hide looks it up by tag, cancels
 * its animation and removes it.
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

/**
 * isNightModel defaults to false and chooses between the day and night animation assets inside the
 * view.
 */
fun ViewGroup.showBookLoading(isNightModel: Boolean = false) {
    hideBookLoading()
    // Using childCount as the index places the overlay on top of the existing children.
    val index = childCount
    val view = LoadingBookView(context, nightMode = isNightModel).apply {
        tag = context.loadingBookName()
    }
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
    // When the parent is attached, addView has already run onAttachedToWindow, which loads the
    // animation before this posted show plays it.
    post(view::show)
}

fun ViewGroup.hideBookLoading() {
    val tagString = context.loadingBookName()
    val view = findViewWithTag<View>(tagString)
    if (view != null) {
        if (view is LoadingBookView) {
            view.hide()
        }
        // Only direct children are actually detached by removeView, and a tagged view of another
        // type is still removed.
        removeView(view)
    }
}

/**
 * For an Activity this returns the bare simple name, the same value as loadingLoginName, so both
 * helpers target whichever tagged view they find first.
 */
fun Context.loadingBookName(): String {
    return when (this) {
        is Activity -> this.javaClass.simpleName
        else -> "LoadingBookView"
    }
}
