package com.quadetor.novel.navigation

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quadetor.base.base.home.BaseHomeFragment
import com.quadetor.novel.component.tab.HomeSections

class NavigationFragmentAdapter(
    fragmentActivity: FragmentActivity,
    fragments: List<HomeSections>
) : FragmentStateAdapter(fragmentActivity) {

    private val sections = fragments
    private val fragmentPool = SparseArray<Fragment>()

    override fun createFragment(position: Int): Fragment {
        // Every section class needs an accessible no-argument constructor, or this reflective call
        // throws.
        val fragment = sections[position].fragmentClass.getDeclaredConstructor().newInstance()
        fragmentPool.put(position, fragment)
        return fragment
    }

    /**
     * Delivers the result to every created BaseHomeFragment, visible or not. Pages never created
     * receive nothing.
     */
    fun dispatchActivityResults(requestCode: Int, resultCode: Int, data: Intent?) {
        for (i in 0 until fragmentPool.size()){
            val fragment = fragmentPool.valueAt(i)
            if (fragment is BaseHomeFragment<*>) {
                fragment.onActivityResults(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Null until the page at this position has been created.
     */
    fun getFragment(position: Int): Fragment? {
        return fragmentPool[position]
    }

    override fun getItemCount(): Int {
        return sections.size
    }
}
