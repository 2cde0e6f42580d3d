/*
 * A tab view for the wallet screen that reads a title and a default-selected flag from XML
 * attributes. It styles its text in two states: index 0 of the color and background lists is the
 * selected look and index 1 the unselected one. onFinishInflate applies the starting state, and
 * selectTab switches it later.
 */
package com.quadetor.business.component.ui.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.base.R
import com.quadetor.business.databinding.LayoutWalletTabItemBinding
import com.quadetor.business.tools.appColor

class WalletTabItem(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * init overwrites this with the tab_title attribute, which is null when the attribute is
     * absent, so this default never reaches the view.
     */
    private var title: String? = "Records"

    // 0 选中 1 未选中
    private val textColors = arrayListOf(
        R.color.white,
        R.color.color_ADADAD
    )
    /**
     * Parallel to textColors: the same index means the same state.
     */
    private val backgrounds = arrayListOf(
        com.quadetor.business.R.drawable.shape_bg_242424_100_16,
        com.quadetor.business.R.drawable.shape_bg_242424_10_16
    )
    private var defaultTab = false
    private var binding: LayoutWalletTabItemBinding

    init {
        val typeArray = context.obtainStyledAttributes(attrs, com.quadetor.business.R.styleable.WalletTabItem)
        typeArray.run {
            title = getString(com.quadetor.business.R.styleable.WalletTabItem_tab_title)
            defaultTab = getBoolean(com.quadetor.business.R.styleable.WalletTabItem_tab_default, false)
            // A TypedArray must be recycled once it has been read.
            recycle()
        }
        // Inflated with this view as parent, so the layout's views attach to this
        // ConstraintLayout.
        binding = LayoutWalletTabItemBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.tvTitle.run {
            text = this@WalletTabItem.title
            if (defaultTab) {
                setTextColor(appColor(this@WalletTabItem.textColors[0]))
                setBackgroundResource(backgrounds[0])
            } else {
                setTextColor(appColor(this@WalletTabItem.textColors[1]))
                setBackgroundResource(backgrounds[1])
            }
        }

    }


    fun selectTab(isSelect: Boolean) {
        binding.tvTitle.run {
            val index = if (isSelect) 0 else 1
            setTextColor(appColor(this@WalletTabItem.textColors[index]))
            setBackgroundResource(backgrounds[index])
        }
    }
}
