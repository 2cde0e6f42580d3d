/*
 * Hosts the five NavigationTabItem tabs and turns a tap into both a page switch on the bound
 * ViewPager2 and a tab selection. Page indices are fixed: library 0, featured 1, gift 2, explore
 * 3, me 4. Each select method does nothing until bindFragmentContainer supplies a pager, and does
 * nothing when its tab is already selected.
 */
package com.quadetor.novel.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.quadetor.novel.databinding.LayoutMainTabLayoutBinding

class NavigationTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    View.OnClickListener {
    private val binding = LayoutMainTabLayoutBinding.inflate(LayoutInflater.from(context), this)
    private var viewPager: ViewPager2? = null

    /**
     * Must be called with the pager before any tap or select call has an effect. Passing null
     * disables them again.
     */
    fun bindFragmentContainer(container: ViewPager2?) {
        viewPager = container
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.apply {
            libraryTab.setOnClickListener(this@NavigationTabLayout)
            featuredTab.setOnClickListener(this@NavigationTabLayout)
            giftTab.setOnClickListener(this@NavigationTabLayout)
            exploreTab.setOnClickListener(this@NavigationTabLayout)
            meTab.setOnClickListener(this@NavigationTabLayout)
        }
    }
    /**
     * Comparing against the binding views works because onFinishInflate registered this layout as
     * the listener of each of the five tabs.
     */
    override fun onClick(v: View) {
        when(v){
            binding.libraryTab-> selectLibrary()
            binding.featuredTab-> realSelectFeatured()
            binding.giftTab-> realSelectGift()
            binding.exploreTab-> realSelectExplore()
            binding.meTab-> realSelectMe()
        }
    }

    fun selectLibrary() {
        if (viewPager == null) return
        if (!binding.libraryTab.isSelected) {
            // false jumps straight to the page without a scroll animation.
            viewPager!!.setCurrentItem(0, false)
            binding.libraryTab.setSelect(true)
        }
    }

    fun realSelectFeatured() {
        if (viewPager == null) return
        if (!binding.featuredTab.isSelected) {
            viewPager!!.setCurrentItem(1, false)
            binding.featuredTab.setSelect(true)
        }
    }

    fun realSelectExplore() {
        if (viewPager == null) return
        if (!binding.exploreTab.isSelected) {
            viewPager!!.setCurrentItem(3, false)
            binding.exploreTab.setSelect(true)
        }
    }

    fun realSelectGift() {
        if (viewPager == null) return
        if (!binding.giftTab.isSelected) {
            viewPager!!.setCurrentItem(2, false)
            binding.giftTab.setSelect(true)
        }
    }
    
    fun realSelectMe() {
        if (viewPager == null) return
        if (!binding.meTab.isSelected) {
            viewPager!!.setCurrentItem(4, false)
            binding.meTab.setSelect(true)
        }
    }

    /**
     * Only ME_PAGE has a badge: remind shows the me tab's red point, and otherwise the point is
     * set to GONE.
     */
    fun onNotify(remind: Boolean, type: NotificationType) {
        if (type == NotificationType.ME_PAGE) binding.meTab.setRemindVisibility(if (remind) VISIBLE else GONE)
    }


}
