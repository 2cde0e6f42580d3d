/*
 * Lays a NetErrorView over any ViewGroup and removes it again, finding it by a tag taken from the
 * context: the Activity's simple class name, or "NetErrorView" for any other context.
 * showNetErrorView builds the view with the retry listener and appends it after all children,
 * using match-parent params suited to the container type. It makes the view visible on a later
 * frame if the view is still attached.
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

/**
 * Under an Activity this equals loadingName(), so a tag lookup can match whichever overlay comes
 * first in the tree.
 */
fun Context.netErrorViewName() = if (this is Activity) this.javaClass.simpleName else "NetErrorView"
/**
 * 隐藏加载失败
 */
fun ViewGroup.hideNetErrorView() {
    // Removes only the first match, and only when it is a direct child of this container.
    findViewWithTag<View>(context.netErrorViewName())?.apply {
        if (this is NetErrorView) {
            hide()
        }
        removeView(this)
    }
}

/**
 * 显示加载失败
 */
fun ViewGroup.showNetErrorView(listener: NetErrorView.IRetryNetListener) {
    hideDialogLoading()
    // Read before the add, so the error view is appended last and covers the other children; a
    // container with two children receives it at index 2.
    val childCount = childCount

    val errorView = NetErrorView(context)
    errorView.setRetryNetListener(listener)
    // tag 可进行唯一性查询
    errorView.tag = context.netErrorViewName()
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
    addView(errorView, childCount, layoutParams)

    post {
        if(errorView.isAttachedToWindow) errorView.show()
    }
}
