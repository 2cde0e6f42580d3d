/*
 * A two-tab header for the shelf screen. A click on the left or right tab tells the registered
 * ShelfColumnOperations which section was entered, moves the bound ViewPager2 to page 0 or 1
 * without animation, and restyles both tabs. The listener and the pager are both optional; if
 * either is unset, its step is skipped and the restyling still happens. No selected state is kept
 * in a field, so the tabs look the way the last click left them.
 */
package com.quadetor.novel.navigation.toptab

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.quadetor.business.R
import com.quadetor.business.listener.ShelfColumnOperations
import com.quadetor.novel.databinding.LayoutShelfTabBinding

@SuppressLint("CustomViewStyleable")
class ShelfTopTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {

    /**
     * The two-argument inflate puts the layout's views directly inside this LinearLayout, so they
     * become its own children.
     */
    private val binding: LayoutShelfTabBinding = LayoutShelfTabBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Click listeners are attached only here, so an instance built in code rather than inflated
     * from XML gets no tab clicks.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.clTabLeft.setOnClickListener(this)
        binding.clTabRight.setOnClickListener(this)
    }

    private var columnOperations: ShelfColumnOperations? = null

    fun setListener(listener: ShelfColumnOperations) {
        columnOperations = listener
    }

    private var fragmentContainer: ViewPager2?=null

    fun bindFragmentContainer(container: ViewPager2?) {
        this.fragmentContainer = container
    }

    override fun onClick(view: View) {
        binding.apply {
            when (view) {
                binding.clTabLeft -> {
                    columnOperations?.enterFavoritesSection()
                    // Each tab has a fixed page index: the left tab is 0 and the right tab is 1.
                    // Passing false switches pages without a smooth scroll.
                    fragmentContainer?.setCurrentItem(0,false)

                    clTabLeft.setBackgroundResource(R.drawable.ic_shelf_favorites_start_tab)
                    tabFavorites.setTextColor(ColorUtils.getColor(R.color.white))
                    imgFavoritesBottom.visibility = View.VISIBLE
                    // The selected tab gets weight 1.0 and the other gets 1.2. The right-hand
                    // branch swaps these values, so every click rewrites the params of both tabs.
                    clTabLeft.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f)

                    clTabRight.setBackgroundColor(ColorUtils.getColor(R.color.color_F8F8F8))
                    tabPastReads.setTextColor(ColorUtils.getColor(com.quadetor.base.R.color.color_4D242424))
                    imgPastReadsBottom.visibility = View.GONE
                    clTabRight.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.2f)
                }

                binding.clTabRight -> {
                    columnOperations?.enterPastReadsSection()
                    fragmentContainer?.setCurrentItem(1,false)

                    clTabRight.setBackgroundResource(R.drawable.ic_shelf_favorites_end_tab)
                    tabPastReads.setTextColor(ColorUtils.getColor(R.color.white))
                    imgPastReadsBottom.visibility = View.VISIBLE
                    clTabRight.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f)

                    clTabLeft.setBackgroundColor(ColorUtils.getColor(R.color.color_F8F8F8))
                    tabFavorites.setTextColor(ColorUtils.getColor(com.quadetor.base.R.color.color_4D242424))
                    imgFavoritesBottom.visibility = View.GONE
                    clTabLeft.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.2f)
                }
            }
        }
    }
}
