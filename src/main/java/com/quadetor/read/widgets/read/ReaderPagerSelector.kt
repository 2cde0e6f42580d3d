/*
 * Horizontal three-option text control. Its labels come from XML attributes, each option gets a
 * PagerSelectorClickListener with its index, and the chosen option is held in selectedSate. Every
 * write to selectedSate and every checkThemeBackground call runs updateSelectorColors. That method
 * paints the chosen label in a fixed highlight colour and the other two in contentColor. Until
 * checkThemeBackground runs, contentColor keeps its default instead of the theme colour from
 * readingSetting.
 */
package com.quadetor.read.widgets.read

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quadetor.base.R
import com.quadetor.business.tools.appColor
import com.quadetor.read.databinding.LayoutReaderPagerSelectorBinding
import com.quadetor.read.records.readingSetting
import reader.clicks.PagerSelectorClickListener

internal class ReaderPagerSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    //region # 属性

    companion object {
        const val INITIAL_VALUE = 0
    }

    var readerSelectorListener: ReaderSelectorListener? = null

    /**
     * Read once in init from the start, middle and end attributes. If an attribute is missing, the
     * label shows a placeholder such as ErrorStart.
     */
    private val startText: String
    private val middleText: String
    private val endText: String

    private val binding by lazy {
        LayoutReaderPagerSelectorBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * Holds a colour resource id, not a colour value, for unselected labels. It goes through
     * appColor when painting and is replaced in checkThemeBackground.
     */
    private var contentColor = R.color.color_CC242424

    /**
     * Setting this recolours all three options. A tap sets it before reporting its index.
     */
    var selectedSate: SelectorState = SelectorState.START
        set(value) {
            // The initial START goes straight into the backing field without running this setter,
            // so the lazy binding is not touched during construction.
            field = value
            updateSelectorColors()
        }

    //endregion

    //region # 生命周期

    init {
        // R in this file is the base module's, so the styleables are named through the read
        // module's R in full.
        val typedArray = context.obtainStyledAttributes(attrs, com.quadetor.read.R.styleable.ReaderPagerSelector)
        startText = typedArray.getString(com.quadetor.read.R.styleable.ReaderPagerSelector_start_selector)
            ?: "ErrorStart"
        middleText = typedArray.getString(com.quadetor.read.R.styleable.ReaderPagerSelector_middle_selector)
            ?: "ErrorMiddle"
        endText = typedArray.getString(com.quadetor.read.R.styleable.ReaderPagerSelector_end_selector)
            ?: "ErrorEnd"
        typedArray.recycle()

        orientation = HORIZONTAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The indexes given to the click listeners are 0, 1 and 2, from left to right.
        binding.apply {
            leftSelector.apply {
                text = startText
                // Left reports 1, middle 2, right 3 (the PagerMode pagerInt values).
                setOnClickListener(PagerSelectorClickListener(this@ReaderPagerSelector, 0))
            }

            middleSelector.apply {
                text = middleText
                setOnClickListener(PagerSelectorClickListener(this@ReaderPagerSelector, 1))
            }

            rightSelector.apply {
                text = endText
                setOnClickListener(PagerSelectorClickListener(this@ReaderPagerSelector, 2))
            }
        }
    }
    //endregion

    //region # 内部方法

    fun checkThemeBackground() {

        // 更新内容颜色
        contentColor = readingSetting.readerSelectContentColor

        binding.apply {
            leftLine.setBackgroundColor(
                appColor(readingSetting.readerSelectDivisionColor)
            )

            rightLine.setBackgroundColor(
                appColor(readingSetting.readerSelectDivisionColor)
            )
        }

        // Runs after contentColor changes so the unselected labels take the new theme colour at
        // once.
        updateSelectorColors()
    }

    /**
     * Example: with selectedSate set to MIDDLE, the middle label gets color_2EA8ED and the left
     * and right labels get contentColor. Each call repaints all three, so theme changes and
     * selection changes can happen in either order.
     */
    private fun updateSelectorColors() {

        binding.apply {

            leftSelector.setTextColor(
                if (selectedSate == SelectorState.START) {
                    appColor(R.color.color_2EA8ED)
                } else {
                    appColor(contentColor)
                }
            )

            middleSelector.setTextColor(
                if (selectedSate == SelectorState.MIDDLE) {
                    appColor(R.color.color_2EA8ED)
                } else {
                    appColor(contentColor)
                }
            )

            rightSelector.setTextColor(
                if (selectedSate == SelectorState.END) {
                    appColor(R.color.color_2EA8ED)
                } else {
                    appColor(contentColor)
                }
            )
        }


    }
    //endregion
}
