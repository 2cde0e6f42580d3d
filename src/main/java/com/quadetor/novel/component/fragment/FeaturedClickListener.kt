/*
 * Click handler for FeaturedFragment whose action is fixed by type at construction. With 0 it
 * records a search-entry event and opens search tagged "featured_search", and any other value
 * opens the premium member screen.
 */
package com.quadetor.novel.component.fragment

import android.view.View
import com.quadetor.business.component.ui.general.SearchActivity
import com.quadetor.business.component.ui.vip.premium_member.PremiumMemberActivity
import com.quadetor.business.track.app.trackSearchInClick

class FeaturedClickListener(val fragment: FeaturedFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                trackSearchInClick("featured_search")
                SearchActivity.launchSearch(
                    this.fragment.requireActivity(),
                    "featured_search"
                )
            }
            else -> {
                PremiumMemberActivity.launchPremiumMemberActivity(this.fragment.requireActivity())
            }
        }
    }
}
