/*
 * Collects extension functions for Android views: icon spans on text, looping scale and bubble
 * animations, a screenshot of the activity window, rounded clipping, text paint flags, sizing
 * spacers for the system bars, visibility toggles, click debouncing, a scroll-end check and
 * custom-speed smooth scrolling. Each function acts only on its receiver and shares no state with
 * the others. The looping animators follow a common pattern: they build an AnimatorSet on the
 * receiver and, in the variants that register one, use an attach-state listener that cancels the
 * set when the view leaves its window. When a set is returned instead of started, the caller owns
 * starting and cancelling it.
 */
@file:JvmName("ViewExtensionsKt")

package com.quadetor.business.tools

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.quadetor.business.utils.ImageUtils

import kotlin.math.abs
import kotlin.math.max

/**
 * TextView在开始、结尾处添加图标
 * @param content 文本
 * @param startDrawable 开始图标
 * @param endDrawable 结尾图标
 */
fun TextView.addBothEndsIcon(
    content: String,
    startDrawable: Drawable? = null,
    endDrawable: Drawable? = null
) {
    // Plain text is shown at once; the icon spans are applied in a posted runnable, which replaces
    // the plain text.
    text = content
    val builder = SpannableStringBuilder()
    post {
        builder.append(content)
        startDrawable?.let {
            // The start icon is inserted after the content was appended, so it shifts the text by
            // one. For "abc" with both icons, the result is " abc " with spans over [0,1) and
            // [4,5).
            builder.insert(0, " ").setSpan(
                CenterAlignImageSpan(
                    it,
                ), 0, 1, 0
            )
        }
        endDrawable?.let {
            builder.append(" ").setSpan(CenterAlignImageSpan(it), builder.length - 1, builder.length, 0)
        }
        text = builder
    }
}

/**
 * Runs a 500 ms shrink of both axes to 0.9, then a 500 ms grow back, because both later animators
 * are chained after the shrink pair.
 */
@JvmOverloads
fun View.animateScaleLoop() {
    val scaleXAnimatorSmallUp: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.9f).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
        }

    val scaleYAnimatorSmallUp: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.9f).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
        }
    //缩小放大
    val scaleXAnimatorBigUp: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "scaleX", 0.9f, 1f).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
        }

    val scaleYAnimatorBigUp: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "scaleY", 0.9f, 1f).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
        }

    val animatorSet = AnimatorSet().apply {
        play(scaleXAnimatorSmallUp)
            .with(scaleYAnimatorSmallUp)
            .before(scaleXAnimatorBigUp)
            .before(scaleYAnimatorBigUp)
    }

    // Removes itself and cancels the set once the view is detached, so the set stops when the view
    // leaves its window.
    val attachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {

        }

        override fun onViewDetachedFromWindow(v: View) {
            removeOnAttachStateChangeListener(this)
            animatorSet.cancel()
        }

    }
    addOnAttachStateChangeListener(attachStateChangeListener)
    // The end listener is added after start(), which still catches this run's end because the set
    // runs for a full second first.
    animatorSet.start()

    animatorSet.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Posts an AnimatorStarter built from the set with argument 0, one second after each
            // end.
            postDelayed(AnimatorStarter(animatorSet, 0), 1000)
        }
    })
}


/**
 * Every child repeats forever in REVERSE mode, and there is no detach listener here. The caller
 * must keep the returned set in order to cancel it.
 */
fun View.animateScaleLoops(): AnimatorSet {
    val scaleXAnimatorSmallUp: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.9f).apply {
            duration = 600
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

    val scaleYAnimatorSmallUp: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.9f).apply {
            duration = 600
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
    //缩小放大
    val scaleXAnimatorBigUp: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "scaleX", 0.9f, 1f).apply {
            duration = 600
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

    val scaleYAnimatorBigUp: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "scaleY", 0.9f, 1f).apply {
            duration = 600
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

    val animatorSet = AnimatorSet().apply {
        play(scaleXAnimatorSmallUp)
            .with(scaleYAnimatorSmallUp)
            .before(scaleXAnimatorBigUp)
            .before(scaleYAnimatorBigUp)
    }
    animatorSet.start()
    return animatorSet
}

/**
 * 气泡动画
 */
fun View.bubbleAnimation(keepDown: Long = 0) {
    //上下气泡
    val translationYUp = ObjectAnimator.ofFloat(this, "translationY", 0f, -20f)
    // With keepDown = 500, each of the three steps lasts 1500 ms, so one pass is 4500 ms before
    // the one-second delay below.
    translationYUp.duration = 1000 + keepDown
    translationYUp.interpolator = AccelerateDecelerateInterpolator()

    val translationYDownUp = ObjectAnimator.ofFloat(this, "translationY", -20f, 0f)
    translationYDownUp.duration = 1000 + keepDown
    translationYDownUp.interpolator = AccelerateDecelerateInterpolator()

    // Animating from 0 to 0 acts as a rest at the baseline for the same duration as the rise and
    // fall.
    val translationYDownDown = ObjectAnimator.ofFloat(this, "translationY", 0f, 0f)
    translationYDownDown.duration = 1000 + keepDown
    translationYDownDown.interpolator = AccelerateDecelerateInterpolator()

    val animatorSet = AnimatorSet().apply {
        playSequentially(
            translationYUp,
            translationYDownUp,
            translationYDownDown
        )
    }

    val attachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {

        }

        override fun onViewDetachedFromWindow(v: View) {
            removeOnAttachStateChangeListener(this)
            animatorSet.cancel()
        }

    }
    addOnAttachStateChangeListener(attachStateChangeListener)
    animatorSet.start()

    animatorSet.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Same pattern as the scale loop, but the AnimatorStarter is built with argument 1.
            postDelayed(AnimatorStarter(animatorSet, 1), 1000)
        }
    })
}

fun Activity.captureScreen(includeSystemBars: Boolean = true): Bitmap? {
    val decorView = window.decorView.rootView
    decorView.isDrawingCacheEnabled = true
    decorView.buildDrawingCache()
    // If no cache bitmap could be built, it returns null and leaves drawing cache enabled on the
    // decor view.
    if (decorView.drawingCache == null) return null
    val drawingCache = decorView.drawingCache
    // When bars are excluded, the crop starts below the status bar and is shortened by both bar
    // heights. For example, with a 2400 px screen, an 80 px status bar and a 120 px nav bar, the
    // crop starts at y = 80 and is 2200 px tall.
    val y = if (includeSystemBars) 0 else BarUtils.getStatusBarHeight()
    val width = ScreenUtils.getScreenWidth()
    val height = ScreenUtils.getScreenHeight() -
            if (includeSystemBars) 0 else (BarUtils.getStatusBarHeight() + BarUtils.getNavBarHeight())
    val bmp = Bitmap.createBitmap(drawingCache, 0, y, width, height)
    // The cache is released only after the cropped bitmap has been created from it.
    decorView.isDrawingCacheEnabled = false
    decorView.destroyDrawingCache()
    return bmp
}

fun View.clipRadius(radius: Int) {
    // The outline is recomputed from the view's current size whenever it is requested, so the
    // rounded clip follows resizes.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(
                0, 0, view!!.width,
                view.height, radius.px
            )
        }
    }
    clipToOutline = true
}

fun TextView.drawUnderline() {
    // Adds the underline flag and keeps the others, anti-aliasing included.
    paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.deleteLine() {
    // Replaces all paint flags with only strike-through and anti-aliasing, so any flag set
    // earlier, such as underline, is dropped.
    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
}


/**
 * Builds a pulse of both axes between 1 and 0.9 forever but does not start it; the caller calls
 * start(). Detaching cancels it.
 */
fun View.createScaleAnimator(): AnimatorSet {
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.9f).apply {
        duration = 600
        interpolator = AccelerateDecelerateInterpolator()
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }

    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.9f).apply {
        duration = 600
        interpolator = AccelerateDecelerateInterpolator()
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }

    val animatorSet = AnimatorSet().apply { playTogether(scaleX, scaleY) }
    val attachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {

        }

        override fun onViewDetachedFromWindow(v: View) {
            removeOnAttachStateChangeListener(this)
            animatorSet.cancel()
        }

    }
    addOnAttachStateChangeListener(attachStateChangeListener)
    return animatorSet
}
/**
 * 获取状态栏高度
 */
fun Space?.inflateStatusBar() {
    this?.run {
        if (visibility != View.VISIBLE) visibility = View.VISIBLE
        // The height is set only when the top activity's window lacks FLAG_FULLSCREEN; otherwise
        // the spacer keeps its existing height.
        if ((ActivityUtils.getTopActivity().window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
            layoutParams.height = BarUtils.getStatusBarHeight()
        }
    }
}

/**
 * 获取底部导航栏高度
 */
fun Space?.inflateNavBar() {
    this?.run {
        if (visibility != View.VISIBLE) visibility = View.VISIBLE
        (ActivityUtils.getTopActivity()?.window?.attributes ?: return)
            .run {
                if ((this.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0)
                    layoutParams.height = BarUtils.getNavBarHeight()
            }
    }
}

fun ImageView?.load(url: String?, @DrawableRes drawableRes: Int = 0) {
    if (this != null) {
        // A null receiver is ignored. drawableRes defaults to 0 when the caller supplies no
        // resource.
        ImageUtils.load(this, url, drawableRes)
    }
}


fun View?.isVisibility(): Boolean {
    // Null, INVISIBLE and GONE all count as not visible.
    return this != null && visibility == View.VISIBLE
}

/**
 * 显示 View
 */
@JvmOverloads
fun View.visible(animation: Boolean = false) {
    if (visibility != View.VISIBLE) {
        if (animation) {
            (parent as ViewGroup).run {
                // Starting the delayed transition before the visibility change lets the parent
                // animate the change. This cast requires the parent to be a ViewGroup.
                TransitionManager.beginDelayedTransition(this)
            }
        }
        visibility = View.VISIBLE
    }
}

/**
 * 显示 View
 */
@JvmOverloads
fun View.visibleAlphaScale(animation: Boolean = false) {
    if (visibility != View.VISIBLE) {
        if (animation) {
            (parent as ViewGroup).run {
                TransitionManager.beginDelayedTransition(this)
            }
        }
        // Resets alpha and scale so a view left faded or shrunk by an earlier animation appears at
        // full size.
        if (alpha != 1f) alpha = 1f
        if (scaleX != 1f) scaleX = 1f
        if (scaleY != 1f) scaleY = 1f
        visibility = View.VISIBLE
    }
}

/**
 * 不显示 View
 */
@JvmOverloads
fun View.invisible(animation: Boolean = false) {
    if (visibility != View.INVISIBLE) {
        if (animation) {
            (parent as ViewGroup).run {
                TransitionManager.beginDelayedTransition(this)
            }
        }
        visibility = View.INVISIBLE
    }
}

/**
 * 移除 View
 */
@JvmOverloads
fun View.gone(animation: Boolean = false) {
    if (visibility != View.GONE) {
        // Unlike the other toggles, a parent that is not a ViewGroup skips the transition instead
        // of being cast.
        if (animation && parent is ViewGroup) {
            (parent as ViewGroup).run {
                TransitionManager.beginDelayedTransition(this)
            }
        }
        visibility = View.GONE
    }
}

//防抖点击事件
fun View.setOnSingleClickListener(
    intervalTime: Long = 450,
    onSingleClick: (view: View) -> Unit
) {
    // Each call keeps its own timestamp in the closure. Starting at 0 lets the first click
    // through.
    var lastActionTime = 0L
    setOnClickListener {
        val actionTime = System.currentTimeMillis()
        // The window is measured from the last accepted click. With the default 450 ms, clicks at
        // t = 1000 and t = 1300 give one action, and a third at t = 1500 gives another. abs also
        // lets a click through if the clock moved backwards by more than the interval.
        if (abs(actionTime - lastActionTime) > intervalTime) {
            onSingleClick(it)
            lastActionTime = actionTime
        }
    }
}


fun View.initLayoutParams(width:Int,height:Int){
    // Replaces the params with a plain ViewGroup.LayoutParams, so margins or gravity from the
    // previous params are not kept.
    layoutParams = ViewGroup.LayoutParams(width,height)
}

fun NestedScrollView.isScrolledToBottom(): Boolean {
    // An empty scroll view counts as scrolled to the bottom.
    if (childCount == 0) {
        return true
    }
    // For example, height 1000, padding 20/20 and scrollY 500 give a visible bottom of 500 + 20 +
    // 960 = 1480. A last child ending at 1460 with a 20 px bottom margin returns true.
    val contentHeight = height - paddingTop - paddingBottom
    val scrollY = scrollY
    val scrollBottom = scrollY + paddingTop + contentHeight
    val lastChild = getChildAt(childCount - 1)
    // The last child's params must be MarginLayoutParams, or this cast throws.
    val lastChildBottom = lastChild.bottom + (lastChild.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

    return scrollBottom >= lastChildBottom
}

fun RecyclerView.smoothCustomScrollToPosition(position: Int, firstVisiblePosition: Int) {
    // The value shrinks as the first visible position grows, floored at 2. For example, position 9
    // gives 12, and 39 or higher gives 2.
    val dpi = max(15 - (firstVisiblePosition.toFloat() / 3), 2f)

    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // LinearSmoothScroller treats this as milliseconds per pixel, so scrolls starting
            // farther down the list move faster.
            return dpi / displayMetrics.densityDpi
        }
    }
    smoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(smoothScroller)
}

@JvmOverloads
fun View.startRotating(duration: Long = 1000) {
    // Rotates a full turn around the view's centre at a constant speed, repeating until cleared.
    val rotateAnimation = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        interpolator = LinearInterpolator()
        this.duration = duration
        repeatCount = Animation.INFINITE
    }
    startAnimation(rotateAnimation)
}

@JvmOverloads
fun View.stopRotating() {
    // Clears any view Animation started with startAnimation, not only the rotation. Animator-based
    // animations on the view are unaffected.
    clearAnimation()
}
