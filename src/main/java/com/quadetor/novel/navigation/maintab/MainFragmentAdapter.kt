/*
 * Feeds ViewPager2 one fragment per home section, created by reflection from the section's
 * fragment class. The same fragment manager serves two lookups: forwarding activity results to
 * home fragments and finding a page's fragment by tag.
 */
package com.quadetor.novel.navigation.maintab

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quadetor.base.base.home.BaseHomeFragment
import com.quadetor.novel.component.tab.HomeSections

class MainFragmentAdapter(fragmentActivity: FragmentActivity, val fragments: List<HomeSections>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * The fragment class needs a no-argument constructor, or newInstance throws.
     */
    override fun createFragment(position: Int): Fragment =
        fragments[position].fragmentClass.getDeclaredConstructor().newInstance()

    fun dispatchActivityResults(
        supportFragmentManager: FragmentManager,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        val fragments = supportFragmentManager.fragments
        fragments.forEach {
            if (it is BaseHomeFragment<*>) it.onActivityResults(requestCode, resultCode, data)
        }
    }

    /**
     * Matches FragmentStateAdapter's tag of "f" plus item id, which by default equals the
     * position.
     */
    fun getFragment(supportFragmentManager: FragmentManager, position: Int): Fragment? =
        supportFragmentManager.findFragmentByTag("f$position")
}
