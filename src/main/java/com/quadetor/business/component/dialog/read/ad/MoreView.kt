/*
 * Lays a description out over three text views. The first two each take one measured line, and the
 * third takes whatever is left; the more container is shown only when text spills into the third.
 * The layout is inflated in the first init block, and the property initializers that follow look
 * up the child views, so declaration order matters. setTextContent measures with StaticLayout
 * using tvOne's paint and the views' current widths, so it gives a useful split only after the
 * views have been laid out.
 */
package com.quadetor.business.component.dialog.read.ad

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.click.ActionClickListener
import com.quadetor.base.font_style_view.PoppinsRegularTextView
import com.quadetor.business.R
import kotlin.jvm.JvmOverloads

class MoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set through setListener or directly from within the module.
     */
    internal var listener: IMoreViewListener? = null

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_more_view, this)
    }

    /**
     * These lookups must come after the inflate in the init block above, or they would find
     * nothing.
     */
    private val tvOne = findViewById<PoppinsRegularTextView>(R.id.tv_one)
    private val tvTwo = findViewById<PoppinsRegularTextView>(R.id.tv_two)
    private val tvThree = findViewById<PoppinsRegularTextView>(R.id.tv_three)
    private val moreContainer = findViewById<LinearLayout>(R.id.ll_more)
    init {
        moreContainer.setOnClickListener(ActionClickListener(this, 27))
    }

    fun setListener(listener: IMoreViewListener) {
        this.listener = listener
    }

    fun setTextContent(description: String) {
        // Newlines become spaces, so only the measured width decides where lines break; for
        // example "a\nb" becomes "a b".
        val newDesc = description.replace("\n", " ")
        val tvOne1WidthWithoutPadding =
            tvOne.width - tvOne.paddingLeft - tvOne.paddingRight
        val tvTwo1WidthWithoutPadding =
            tvTwo.width - tvTwo.paddingLeft - tvTwo.paddingRight
        val tvThree1WidthWithoutPadding =
            tvThree.width - tvThree.paddingLeft - tvThree.paddingRight
        // One copy of tvOne's paint measures both lines, so the split is exact only while tvTwo
        // uses the same text size and typeface.
        val textPaint = TextPaint(tvOne.paint)
        // 使用 StaticLayout 来测量文本
        val staticLayout = StaticLayout(
            newDesc,
            textPaint,
            tvOne1WidthWithoutPadding,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0.0f,
            false
        )
        if (staticLayout.lineCount > 0) {
            // getLineEnd(0) is the index just past the first line, so the remainder starts there.
            // When it equals the length, everything fit on tvOne.
            val lineEnd1 = staticLayout.getLineEnd(0)
            val line1Text = newDesc.substring(0, lineEnd1)
            tvOne.text = line1Text
            if (lineEnd1 < newDesc.length) {
                val secondLineText = newDesc.substring(lineEnd1)
                // 使用 StaticLayout 来测量文本
                val staticLayoutTwo = StaticLayout(
                    secondLineText,
                    textPaint,
                    tvTwo1WidthWithoutPadding,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    false
                )
                if (staticLayoutTwo.lineCount > 0) {
                    val lineEnd2 = staticLayoutTwo.getLineEnd(0)
                    val line2Text = secondLineText.substring(0, lineEnd2)
                    tvTwo.text = line2Text
                    // Anything past tvTwo's first line goes to tvThree unmeasured and makes the
                    // more container visible.
                    if (lineEnd2 < secondLineText.length) {
                        val threeLineText = secondLineText.substring(lineEnd2)
                        tvThree.text = threeLineText
                        moreContainer.visibility = VISIBLE
                    } else {
                        tvThree.text = ""
                        moreContainer.visibility = GONE
                    }
                } else {
                    tvTwo.text = ""
                    tvThree.text = ""
                    moreContainer.visibility = GONE
                }
            } else {
                tvTwo.text = ""
                tvThree.text = ""
                moreContainer.visibility = GONE
            }
        } else {
            tvOne.text = ""
            tvTwo.text = ""
            tvThree.text = ""
            moreContainer.visibility = GONE
        }
    }
}
