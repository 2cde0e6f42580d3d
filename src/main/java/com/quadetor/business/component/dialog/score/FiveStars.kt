/*
 * A row of five star images that turns a tapped or set star index into a 1-to-5 score and reports
 * it through one callback. The stars carry Int tags 0 to 4, set in onFinishInflate. setScore
 * writes selectedStar, whose setter repaints the stars and updates currentScore, and that update
 * fires the callback. The image list exists only while attached, and detaching drops the callback,
 * so it must be registered again after re-attaching.
 */
package com.quadetor.business.component.dialog.score

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.score.FiveStarsClickListener
import com.quadetor.business.R
import com.quadetor.business.databinding.LayoutFiveStarsWidgetBinding

class FiveStars(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    companion object {
        // 初始分数
        const val INITIAL_SCORE = 0
    }

    private val binding: LayoutFiveStarsWidgetBinding =
        LayoutFiveStarsWidgetBinding.inflate(LayoutInflater.from(context), this)

    // 当前评分
    var currentScore: Int = INITIAL_SCORE
        private set(value) {
            field = value
            scoreListener?.let { listener -> listener(value) }
        }

    // 用于装载星星ImageView的数组
    private var starImages: ArrayList<ImageView>? = null

    // 当前评分
    private var selectedStar: Any? = null
        set(value) {
            // Repeating the current value returns early, so neither the images nor the callback
            // fire again. A non-Int value is stored but changes nothing else.
            if (field == value) return
            field = value
            if (value is Int) {
                starImages?.forEach { image ->
                    val tag = image.tag
                    if (tag is Int) {
                        // Fills every star up to the chosen index: value 2 fills tags 0, 1 and 2
                        // and greys 3 and 4.
                        if (tag <= value) {
                            image.setImageResource(R.drawable.good_star)
                        } else {
                            image.setImageResource(R.drawable.ic_grey_star)
                        }
                    }
                }
                // Converts the 0-based index to the score, so index 2 gives 3; this runs even when
                // starImages is null before attach.
                currentScore = value + 1
            }
        }

    // 评分监听器
    private var scoreListener: ((score: Int) -> Unit)? = null

    // 是否拦截子View的事件
    private var interceptChildren = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        starImages = ArrayList()
        starImages?.apply {
            add(binding.oneStar)
            add(binding.twoStar)
            add(binding.threeStar)
            add(binding.fourStar)
            add(binding.fiveStar)
            // Every star starts grey on attach, whatever score was set before.
            forEach { it.setImageResource(R.drawable.ic_grey_star) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        starImages?.clear()
        starImages = null
        scoreListener = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.apply {
            // The tags must be Ints matching these indices, because the selectedStar setter
            // compares against them.
            oneStar.tag = 0
            oneStar.setOnClickListener(FiveStarsClickListener(this@FiveStars, 0))
            twoStar.tag = 1
            twoStar.setOnClickListener(FiveStarsClickListener(this@FiveStars, 1))
            threeStar.tag = 2
            threeStar.setOnClickListener(FiveStarsClickListener(this@FiveStars, 2))
            fourStar.tag = 3
            fourStar.setOnClickListener(FiveStarsClickListener(this@FiveStars, 3))
            fiveStar.tag = 4
            fiveStar.setOnClickListener(FiveStarsClickListener(this@FiveStars, 4))
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When true the row takes all touches, so the stars stop receiving clicks.
        return interceptChildren || super.onInterceptTouchEvent(ev)
    }

    fun setScore(score: Any?) {
        this.selectedStar = score
    }

    fun registerStarsCallback(callback: (Int) -> Unit) {
        this.scoreListener = callback
    }

    fun setInterceptChild(isIntercept: Boolean) {
        this.interceptChildren = isIntercept
    }
}
