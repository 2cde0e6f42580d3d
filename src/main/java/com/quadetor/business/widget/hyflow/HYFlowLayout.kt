/*
 * Lays out children in wrapping rows, like words in a paragraph. onMeasure adds up child sizes
 * plus margins to find the wrapped width and height. onLayout repeats the same wrapping over the
 * measured sizes, stores each row with its height and width, then places each row by gravity:
 * left, right or centred. Children need MarginLayoutParams, which the generateLayoutParams
 * overrides supply, and GONE children take no space.
 */
package com.quadetor.business.widget.hyflow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.quadetor.business.R
import java.util.Locale
import kotlin.math.max

open class HYFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ViewGroup(context, attrs, defStyle) {
    /**
     * Read from h_tag_gravity: -1 packs rows left, 1 packs them right and 0 centres them; left is
     * the default.
     */
    private var gravity: Int
    var singleLine = false

    private val gravityLeft = -1
    private val gravityRight = 1
    /**
     * rows, rowHeights and rowWidths are parallel lists indexed by row, rebuilt from scratch on
     * every onLayout pass.
     */
    private val rows = ArrayList<MutableList<View>>()
    private val rowHeights = ArrayList<Int>()
    private val rowWidths = ArrayList<Int>()
    private var currentRow: MutableList<View> = ArrayList()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HYFlowLayout)
        gravity = ta.getInt(R.styleable.HYFlowLayout_h_tag_gravity, gravityLeft)
        // Mirror the gravity for right-to-left locales
        if (TextUtilsCompat.getLayoutDirectionFromLocale(
                Locale.getDefault()
            ) == ViewCompat.LAYOUT_DIRECTION_RTL
        ) {
            // Only left and right swap under RTL; centre and any other value stay as they are.
            gravity = if (gravity == gravityLeft) {
                gravityRight
            } else if (gravity == gravityRight) {
                gravityLeft
            } else {
                gravity
            }
        }
        ta.recycle()
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        rows.clear()
        rowHeights.clear()
        rowWidths.clear()
        currentRow.clear()
        val width = getWidth()
        val childCount = getChildCount()
        var childLeft = 0
        var childTop = 0
        var lineHeight = 0
        var lineWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val layoutParams = child.layoutParams as MarginLayoutParams
                val cw = child.measuredWidth
                val ch = child.measuredHeight
                val mw = lineWidth + cw + layoutParams.leftMargin + layoutParams.rightMargin
                // A child that would push the row past the inner width closes the current row, and
                // that child starts the next row with its own margin box as the first height.
                if (mw > width - paddingLeft - paddingRight) {
                    // 如果当前行的最大宽度超出了界面的宽度就开启下一行
                    rowHeights.add(lineHeight)
                    rows.add(currentRow)
                    rowWidths.add(lineWidth)
                    lineWidth = 0
                    lineHeight = layoutParams.topMargin + ch + layoutParams.bottomMargin
                    currentRow = ArrayList()
                }
                // 累加当前行宽
                lineWidth += cw + layoutParams.leftMargin + layoutParams.rightMargin
                lineHeight = max(
                    lineHeight,
                    ch + layoutParams.topMargin + layoutParams.bottomMargin
                )
                currentRow.add(child)
            }
        }
        // The row still open after the loop is stored here, so there is always at least one row,
        // even with no visible children.
        rowHeights.add(lineHeight)
        rowWidths.add(lineWidth)
        rows.add(currentRow)
        childLeft = paddingLeft
        childTop = paddingTop
        val rowCount = rows.size
        for (i in 0 until rowCount) {
            currentRow = rows[i]
            lineHeight = rowHeights[i]
            lineWidth = rowWidths[i]
            when (gravity) {
                gravityLeft -> childLeft = paddingLeft
                gravityRight -> {
                    // Example: width 400, paddingRight 10 and row width 200 start the row at 190
                    // so it ends at 390; reversing the row puts its first child at the right end.
                    childLeft = width - lineWidth - paddingRight
                    currentRow.reverse()
                }

                // Example: width 400, paddingLeft 10 and row width 200 give childLeft 100 + 10 =
                // 110.
                0 -> childLeft = (width - lineWidth) / 2 + paddingLeft // 居中排列
            }
            val columnCount = currentRow.size
            for (j in 0 until columnCount) {
                val child = currentRow[j]
                if (child.visibility != GONE) {
                    val layoutParams = child.getLayoutParams() as MarginLayoutParams
                    val left = childLeft + layoutParams.leftMargin
                    val top = childTop + layoutParams.topMargin
                    val right = left + child.measuredWidth
                    val bottom = top + child.measuredHeight
                    child.layout(left, top, right, bottom)
                    // Advancing by the full margin box keeps the next child's left margin clear of
                    // this child's right margin.
                    childLeft += child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
                }
            }
            // With singleLine, rows after the first are not laid out here.
            if (singleLine) {
                break
            }
            childTop += lineHeight
        }
    }

    /**
     * Measures each visible child against the parent's specs and wraps rows by the same
     * margin-inclusive widths, tracking the widest row and the sum of row heights; any dimension
     * that is not EXACTLY becomes that content size plus padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var realWidth = 0
        var realHeight = 0

        var lineWidth = 0
        var lineHeight = 0

        val childCount = getChildCount()
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView.visibility == GONE) {
                // A GONE last child still has to close the open row, since the closing step below
                // runs only for a visible last child.
                if (i == childCount - 1) {
                    realWidth = max(lineWidth, realWidth)
                    realHeight += lineHeight
                }
                continue
            }
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            val layoutParams = childView.layoutParams as MarginLayoutParams

            val childWidth = childView.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            val childHeight = childView.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin

            // Example: inner width 300 with children 120x40, 120x50 and 100x40, margins included.
            // The third child wraps, realWidth becomes 240 and realHeight 50, and closing the last
            // row gives 240 by 90.
            if (lineWidth + childWidth > width - paddingLeft - paddingRight) {
                // In single-line mode an overflowing child is not added to the row, so it adds
                // nothing to width or height.
                if (!singleLine) {
                    realWidth = max(realWidth, lineWidth)
                    realHeight += lineHeight

                    lineWidth = childWidth
                    lineHeight = childHeight
                }
            } else {
                lineWidth += childWidth
                lineHeight = max(lineHeight, childHeight)
            }
            if (i == childCount - 1) {
                realWidth = max(lineWidth, realWidth)
                realHeight += lineHeight
            }
        }

        if (widthMode != MeasureSpec.EXACTLY) {
            width = paddingLeft + realWidth + paddingRight
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            height = paddingTop + realHeight + paddingBottom
        }

        setMeasuredDimension(width, height)
    }
}
