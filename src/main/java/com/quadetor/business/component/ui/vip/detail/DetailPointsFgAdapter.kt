/*
 * Feeds the points tabs to a ViewPager2. Each page's fragment is built by reflection from its
 * section's class, so that class needs a no-argument constructor, and a DetailPointFragment is
 * then told its section. Created fragments are kept by position so that getFragment can reach
 * them; it returns null for pages not yet created.
 */
package com.quadetor.business.component.ui.vip.detail

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DetailPointsFgAdapter(fragmentActivity: FragmentActivity, private val fragments: List<DetailPointSections>) : FragmentStateAdapter(fragmentActivity) {
    private val fragmentCache = SparseArray<Fragment>()

    override fun createFragment(position: Int): Fragment {
        val fragment = fragments[position].fragmentClass.getDeclaredConstructor().newInstance() as Fragment
        fragmentCache.put(position, fragment)

        val detailPointFragment = fragment as? DetailPointFragment
        detailPointFragment?.parseDetailPointSections(if(position == 0) DetailPointSections.INCOME_POINT else DetailPointSections.CONSUME_POINT)
        return fragment
    }

    fun getFragment(position: Int): Fragment? {
        return fragmentCache.get(position)
    }

    override fun getItemCount() = fragments.size
}
