/*
 * Supplies the three shelf pages to a ViewPager2: position 1 is the past-reads page, and positions
 * 0 and 2 each get a favorites page.
 */
package com.quadetor.novel.component.fragment.shelf.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quadetor.base.base.BaseFragment
import com.quadetor.novel.component.fragment.ShelfFragment
import com.quadetor.novel.component.fragment.shelf.FavoritesFragment
import com.quadetor.novel.component.fragment.shelf.PastReadsFragment

class ShelfNavigationAdapter(fragment: ShelfFragment) : FragmentStateAdapter(fragment) {

    /**
     * Holds the most recent fragment made by createFragment for each position, so getFragment
     * finds a page only after its fragment has been created.
     */
    val pools = SparseArray<BaseFragment>(3)

    override fun createFragment(position: Int): Fragment {
        val fragment = if (position == 1) {
            PastReadsFragment.newInstance()
        } else {
            FavoritesFragment.newInstance()
        }
        pools.put(position, fragment)
        return fragment
    }

    override fun getItemCount(): Int = 3

    fun getFragment(position: Int): BaseFragment {
        return pools[position]
    }

    companion object

}
