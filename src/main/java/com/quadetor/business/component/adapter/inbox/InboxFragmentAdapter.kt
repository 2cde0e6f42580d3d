/*
 * Supplies two inbox pages to a ViewPager2: page 0 is the notification fragment and page 1 is the
 * message fragment.
 */
package com.quadetor.business.component.adapter.inbox

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.quadetor.business.component.fragment.inbox.InboxMessageFragment
import com.quadetor.business.component.fragment.inbox.InboxNotificationFragment

class InboxFragmentAdapter(
    fragmentActivity : FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        // Any other position yields an empty Fragment, but with a count of 2 the pager only asks
        // for 0 and 1.
        return when (position) {
           1->{
               InboxMessageFragment.newInstance()
           }
            0->{
                InboxNotificationFragment.newInstance()
            }
            else -> Fragment()
        }
    }

    override fun getItemCount(): Int {
        return 2
    }

}
