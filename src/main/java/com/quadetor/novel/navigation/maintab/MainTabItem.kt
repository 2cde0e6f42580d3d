/*
 * Draws one bottom tab: an icon and a title whose look depends on whether the tab is selected and
 * on an optional remote tab resource. onBindTab must run first, since it sets the lateinit section
 * that the other members read. After that, onChangeState and onRefresh each update one input,
 * selection or resource, and redraw through updateAppearance, while remindTabState only toggles
 * the red dot.
 */
package com.quadetor.novel.navigation.maintab

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.quadetor.business.tools.loadUrl
import com.quadetor.novel.component.tab.HomeSections
import com.quadetor.novel.databinding.LayoutMainTabItemBinding

class MainTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), OnHomeTabSelectedState, OnHomeTabRefreshListener {

    private val binding: LayoutMainTabItemBinding = LayoutMainTabItemBinding.inflate(
        LayoutInflater.from(context), this
    )
    /**
     * Set by onBindTab; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var homeSectionItem: HomeSections
    private var selected: Boolean = false
    var tabResource: TabResourceEntity? = null

    override fun getHomeSections(): HomeSections {
        return homeSectionItem
    }

    /**
     * The section's mark, which MainTabLayout matches against 0 to 4 to pick a resource.
     */
    override val position: Int
        get() {
            return homeSectionItem.mark
        }

    /**
     * Selected tabs show the focused container and hide the plain icon, and unselected tabs do the
     * reverse, so only one of the two image areas is visible at a time.
     */
    private fun updateAppearance() {
        var titleColor: Int
        if (selected) {
            binding.selectedTabContainer.visibility = View.VISIBLE
            binding.tabImg.visibility = View.GONE
            titleColor = resources.getColor(homeSectionItem.colorFocus)
            // A tab resource replaces the local icon and color; a malformed color string keeps the
            // local color.
            if (tabResource != null) {
                binding.selectedTabImg.loadUrl(tabResource!!.source)
                binding.selectedBackground.loadUrl(tabResource!!.iconBackground)
                titleColor = parseColorOr(tabResource!!.titleColor, titleColor)
            } else {
                binding.selectedTabImg.setImageResource(homeSectionItem.iconFocus)
                binding.selectedBackground.setImageDrawable(null)
            }
            binding.tabName.setTextColor(titleColor)
        } else {
            binding.selectedTabContainer.visibility = View.GONE
            binding.tabImg.visibility = View.VISIBLE
            // Unselected tabs have no background image to load or clear, since its container is
            // hidden.
            titleColor = resources.getColor(homeSectionItem.color)
            if (tabResource != null) {
                binding.tabImg.loadUrl(tabResource!!.unSource)
                titleColor = parseColorOr(tabResource!!.unTitleColor, titleColor)
            } else {
                binding.tabImg.setImageResource(homeSectionItem.icon)
            }
            binding.tabName.setTextColor(titleColor)
        }
    }

    /** The color that [color] names, or [fallback] where Color.parseColor cannot read it. */
    private fun parseColorOr(color: String, fallback: Int) = try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        fallback
    } catch (e: IndexOutOfBoundsException) {
        fallback
    }

    fun onBindTab(homeSection: HomeSections) {
        homeSectionItem = homeSection
        // Initial selection comes from the section, not from any layout state.
        selected = homeSection.isDefaultSelected
        binding.tabName.text = context.getString(homeSection.titleRes)
        updateAppearance()
    }

    override fun onChangeState(homeSection: HomeSections) {
        // Identity, not equality: only the exact instance bound here counts as selected.
        val isSelected = this.homeSectionItem === homeSection
        // Redraws only on a change, so tapping the current tab reloads nothing.
        if (isSelected != selected) {
            selected = isSelected
            updateAppearance()
        }
    }

    override fun onRefresh(resource: TabResourceEntity?) {
        tabResource = resource
        // A null resource redraws with local icons.
        updateAppearance()
    }

    override fun remindTabState(isRemind: Boolean) {
        binding.redPoint.visibility = if (isRemind) View.VISIBLE else View.GONE
    }
}
