/*
 * Shows and hides a full-size LoadingLoginView on any ViewGroup, following the same sequence as
 * the dialog loader. Show removes any tagged view, appends a new one last with container-specific
 * match-parent params and queues show through post. Hide looks the view up by tag, stops it if it
 * is a LoadingLoginView and removes it.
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

fun ViewGroup.showLoginLoading() {
    hideLoginLoading()
    // Appending at childCount puts the overlay above all current children.
    val index = childCount
    val view = LoadingLoginView(context).apply {
        tag = context.loadingLoginName()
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
    // Starting is deferred through post until the queued message runs.
    post(view::show)
}

fun ViewGroup.hideLoginLoading() {
    val tagString = context.loadingLoginName()
    val view = findViewWithTag<View>(tagString)
    if (view != null) {
        // Any view carrying the tag is removed, even one of another type, but only a
        // LoadingLoginView has hide called on it.
        if (view is LoadingLoginView) {
            view.hide()
        }
        removeView(view)
    }
}

/**
 * Inside an Activity this tag is just the class's simple name, the same string loadingBookName
 * returns, so the login and book helpers find and remove each other's views there.
 */
fun Context.loadingLoginName(): String {
    return when (this) {
        is Activity -> this.javaClass.simpleName
        else -> "Loading"
    }
}
