/*
 * Puts a LoadingView overlay on any ViewGroup and takes it off again, finding it by a tag taken
 * from the context: the Activity's simple class name, or "Loading" for any other context.
 * showLoading first clears an existing overlay, then appends a new one over all children with
 * match-parent params suited to the container type, and starts it on a later frame. hideLoading
 * looks the overlay up by tag, stops it and removes it.
 */
package com.quadetor.business.loading

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun Context.loadingName() = if (this is Activity) this.javaClass.simpleName else "Loading"

/**
 * 隐藏加载中
 */
fun ViewGroup.hideLoading() {
    // Both branches give the same value as loadingName(). findViewWithTag returns only the first
    // match in this subtree, so each call handles at most one overlay.
    findViewWithTag<View>(
        if (context is Activity) context.javaClass.simpleName else context.loadingName()
    )?.apply {
        if (this is LoadingDialogView) {
            hide()
        } else if (this is LoadingView) {
            hide()
        }
        // This is the container's removeView, so the found view is detached only when it is a
        // direct child of this ViewGroup.
        removeView(this)
    }
}

fun ViewGroup.setLoadingBackgroundColor(color: Int) {
    // Colors the container itself, not the overlay.
    setBackgroundColor(color)
}

/**
 * 显示加载中，拦截触摸事件
 */
fun ViewGroup.showLoading() {
    hideLoading()
    // Read before the add, so the overlay goes after every existing child and draws on top; with
    // three children it is inserted at index 3.
    val childCount = childCount

    val loadingView = LoadingView(context)
    // tag 可进行唯一性查询
    loadingView.tag = context.loadingName()
    val layoutParams = when (this) {
        is FrameLayout -> {
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }

        is RelativeLayout -> {
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }

        is LinearLayout -> {
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER // LinearLayout 需设置 gravity
            }
        }

        is ConstraintLayout -> {
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                startToStart = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
            }
        }

        else -> {
            // 大小铺满当前容器，完全覆盖
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
    addView(loadingView, childCount, layoutParams)

    // The attach check skips showing if the overlay was removed, for example by hideLoading,
    // before this runnable ran.
    post {
        if (loadingView.isAttachedToWindow) loadingView.show()
    }
}
