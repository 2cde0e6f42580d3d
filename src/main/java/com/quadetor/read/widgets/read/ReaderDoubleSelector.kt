/*
 * Horizontal two-option control. The left and right parts each get a DoubleSelectorClickListener
 * built with this view and an index, 0 or 1. Owners set readerSelectorListener to receive a
 * DoubleSelectorState. refreshBackground swaps both icons and the divider colour to match the
 * current reading settings.
 */
package com.quadetor.read.widgets.read

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quadetor.business.tools.appColor
import com.quadetor.read.R
import com.quadetor.read.databinding.LayoutReaderPagerDoubleSelectorBinding
import com.quadetor.read.records.readingSetting
import reader.clicks.DoubleSelectorClickListener

internal class ReaderDoubleSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    //region # 属性

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Set by the owner to receive START or END; it may stay null.
     */
    var readerSelectorListener: ReaderDoubleSelectorListener? = null
    /**
     * Lazy, so the child layout is inflated on first access, normally in onFinishInflate. If a
     * view built in code calls refreshBackground first, the inflation happens there instead.
     */
    private val binding by lazy {
        LayoutReaderPagerDoubleSelectorBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    //endregion

    //region # 生命周期

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReaderDoubleSelector)
        val startIcon = typedArray.getDrawable(R.styleable.ReaderDoubleSelector_start_icon)
        val endIcon = typedArray.getDrawable(R.styleable.ReaderDoubleSelector_end_icon)
        typedArray.recycle()

        // This overrides any orientation attribute the LinearLayout constructor read, so the two
        // halves sit side by side.
        orientation = HORIZONTAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.apply {
            // Index 0 belongs to the left selector and 1 to the right one.
            leftSelector.setOnClickListener(DoubleSelectorClickListener(this@ReaderDoubleSelector, 0))

            rightSelector.setOnClickListener(DoubleSelectorClickListener(this@ReaderDoubleSelector, 1))
        }
    }

    fun refreshBackground() {
        binding.apply {
            // Icons and divider colour are read from readingSetting on each call, so they only
            // follow a theme change when this runs again.
            icLeftSelector.setImageResource(readingSetting.lineMinIcon)
            icRightSelector.setImageResource(readingSetting.lineMaxIcon)
            lineDivLine.setBackgroundColor(appColor(readingSetting.readerSelectDivisionColor))
        }
    }


}
