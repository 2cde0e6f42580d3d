/*
 * Supplies the five main-screen pages to a ViewPager2 and remembers each page it creates by
 * position, so callers can reach the live fragments.
 */
package com.quadetor.novel.navigation

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quadetor.base.base.BaseFragment
import com.quadetor.novel.component.fragment.ExploreFragment
import com.quadetor.novel.component.fragment.FeaturedFragment
import com.quadetor.novel.component.fragment.GiftFragment
import com.quadetor.novel.component.fragment.MeFragment
import com.quadetor.novel.component.fragment.ShelfFragment

class NavigationAdapter(private val fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Filled only by createFragment, and creating the same position again replaces its entry.
     * getPools returns this same array, not a copy.
     */
    private val fragmentPool = SparseArray<BaseFragment>(5)

    fun getPools(): SparseArray<BaseFragment> {
        return fragmentPool
    }

    override fun createFragment(position: Int): Fragment {
        // This order must match NavigationTabLayout's page indices: 0 shelf, 1 featured, 2 gift, 3
        // explore, 4 me. Any other position also yields a MeFragment.
        val fragment = when (position) {
            0 -> ShelfFragment.newInstance()
            1 -> FeaturedFragment.newInstance()
            2 -> GiftFragment.newInstance()
            3 -> ExploreFragment.newInstance()
            4 -> MeFragment.newInstance()
            else -> MeFragment.newInstance()
        }
        fragmentPool.put(position, fragment)
        return fragment
    }

    /**
     * Null for a page the adapter has not created yet. A page that the pager restored from saved
     * state is found under FragmentStateAdapter's tag, "f" plus its item id (the position).
     */
    fun getFragment(position: Int): BaseFragment? = if (position < 0 || position > 5) null
    else fragmentPool[position] ?: fragmentActivity.supportFragmentManager.findFragmentByTag("f$position") as BaseFragment?

    override fun getItemCount(): Int {
        return 5
    }


}
