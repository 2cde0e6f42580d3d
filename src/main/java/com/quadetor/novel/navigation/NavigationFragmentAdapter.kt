package com.quadetor.novel.navigation

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quadetor.base.base.home.BaseHomeFragment
import com.quadetor.novel.component.tab.HomeSections

class NavigationFragmentAdapter(
    private val fragmentActivity: FragmentActivity,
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
        for (i in 0 until itemCount){
            val fragment = getFragment(i)
            if (fragment is BaseHomeFragment<*>) {
                fragment.onActivityResults(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Null until the page at this position has been created. A page that the pager restored from
     * saved state is found under FragmentStateAdapter's tag, "f" plus its item id (the position).
     */
    fun getFragment(position: Int): Fragment? {
        return fragmentPool[position] ?: fragmentActivity.supportFragmentManager.findFragmentByTag("f$position")
    }

    override fun getItemCount(): Int {
        return sections.size
    }
}
