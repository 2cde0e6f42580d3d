/*
 * Draws one bottom-navigation tab, with icon, title and red badge, from XML attributes, and
 * records the currently selected tab in the shared selectedTab. setSelect flips this tab's state,
 * asks the previously selected tab to deselect, redraws, then becomes selectedTab.
 */
package com.quadetor.novel.navigation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.quadetor.business.tools.appColor
import com.quadetor.novel.R
import com.quadetor.novel.databinding.LayoutMainTabItemBinding

class NavigationTabItem(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private val binding = LayoutMainTabItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This value and the next four are read from NavigationTabItemStyle in init. Only selected
     * changes afterwards.
     */
    private val title: String?
    private val normalIcon: Drawable?
    private val selectedIcon: Drawable?
    private val hideWhenSelected: Boolean
    private val useSelectedContainer: Boolean
    private var selected: Boolean

    /**
     * color_main when selected, color_C0C1C2 otherwise. It is read on each access, so it follows
     * selected.
     */
    val textColor
        get() = if (selected) appColor(R.color.color_main) else appColor(com.quadetor.base.R.color.color_C0C1C2)

    companion object {
        // Shared by every tab item. Detaching the tab it holds clears it.
        var selectedTab: NavigationTabItem? = null
    }

    /**
     * Does nothing, not even the text colour, unless both icons were given. With
     * useSelectedContainer the container shows the normal icon in either state. With
     * hideWhenSelected a selected tab hides its icon and title. Otherwise the icon swaps between
     * the two drawables.
     */
    fun updateAppearance() {
        val normalDrawable = normalIcon ?: return
        val selectedDrawable = selectedIcon ?: return
        if (useSelectedContainer) {
            binding.apply {
                selectedTabContainer.visibility = View.VISIBLE
                selectedTabImg.setImageDrawable(normalDrawable)
                tabName.setTextColor(textColor)
            }

        } else if (hideWhenSelected) {
            if (selected) binding.apply {
                tabImg.visibility = View.GONE
                tabName.visibility = View.GONE
            }
            else binding.apply {
                tabImg.visibility = View.VISIBLE
                tabName.visibility = View.VISIBLE
                tabImg.setImageDrawable(normalDrawable)
                tabName.setTextColor(textColor)
            }
        } else {
            binding.tabImg.setImageDrawable(if (selected) selectedDrawable else normalDrawable)
            binding.tabName.setTextColor(textColor)
        }
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.NavigationTabItemStyle)
        title = array.getString(R.styleable.NavigationTabItemStyle_text)
        normalIcon = array.getDrawable(R.styleable.NavigationTabItemStyle_normalIcon)
        selectedIcon = array.getDrawable(R.styleable.NavigationTabItemStyle_selectedIcon)
        selected = array.getBoolean(R.styleable.NavigationTabItemStyle_selected, false)
        hideWhenSelected = array.getBoolean(R.styleable.NavigationTabItemStyle_hideWhenSelected, false)
        useSelectedContainer = array.getBoolean(R.styleable.NavigationTabItemStyle_useSelectedContainer, false)
        array.recycle()
        // A tab declared selected in XML claims selectedTab; if several are, the last one inflated
        // wins.
        if (selected) selectedTab = this
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.tabName.text = title
        updateAppearance()
    }

    override fun isSelected(): Boolean {
        return selected
    }

    fun setRemindVisibility(visibility: Int) {
        binding.redPoint.visibility = visibility
    }

    fun setSelect(isSelected: Boolean) {
        if (isSelected == selected) return
        selected = isSelected
        // Needs selectedTab to be non-null. Trace of B.setSelect(true) while A holds it: B becomes
        // selected and calls A.setSelect(false), which deselects A. A's own inner call returns
        // early, then A redraws and sets selectedTab to A. B then redraws and sets selectedTab to
        // B.
        selectedTab!!.setSelect(false)
        updateAppearance()
        selectedTab = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (selectedTab === this) selectedTab = null
    }

}
