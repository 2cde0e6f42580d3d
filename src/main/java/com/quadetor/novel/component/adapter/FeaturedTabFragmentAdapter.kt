/*
 * Supplies one FeaturedTabFragment per discover tab to a ViewPager2. The page count equals the tab
 * list size, and each fragment receives its position and its tab's name and tab value.
 */
package com.quadetor.novel.component.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quadetor.business.module.featured.DiscoverTabBean
import com.quadetor.novel.component.fragment.FeaturedTabFragment

class FeaturedTabFragmentAdapter(private val tabNameList: List<DiscoverTabBean>, fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        // The position always lies in 0 until getItemCount, so it indexes the list directly.
        return FeaturedTabFragment.newInstance(position, tabNameList[position].tabName,tabNameList[position].tab)
    }

    override fun getItemCount(): Int {
        return tabNameList.size
    }

}
