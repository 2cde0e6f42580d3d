/*
 * Describes the home screen's five tabs as an enum. Each entry bundles a title string, an integer
 * mark, the Fragment class to show, a focused and an unfocused icon, and a focused and an
 * unfocused color. The two colors default to values from appColor, so no entry needs to set them.
 * FEATURED is the only entry that sets isDefaultSelected to true.
 */
package com.quadetor.novel.component.tab

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.quadetor.base.R.color.color_2EA8ED
import com.quadetor.base.R.color.color_C0C1C2
import com.quadetor.business.R.drawable.ic_tab_bg_gifts
import com.quadetor.business.R.drawable.ic_tab_explore_default
import com.quadetor.business.R.drawable.ic_tab_explore_high
import com.quadetor.business.R.drawable.ic_tab_featured_default
import com.quadetor.business.R.drawable.ic_tab_featured_high
import com.quadetor.business.R.drawable.ic_tab_gift
import com.quadetor.business.R.drawable.ic_tab_library_default
import com.quadetor.business.R.drawable.ic_tab_library_high
import com.quadetor.business.R.drawable.ic_tab_me_default
import com.quadetor.business.R.drawable.ic_tab_me_high
import com.quadetor.business.tools.appColor
import com.quadetor.novel.R
import com.quadetor.novel.component.fragment.ExploreFragment
import com.quadetor.novel.component.fragment.FeaturedFragment
import com.quadetor.novel.component.fragment.GiftFragment
import com.quadetor.novel.component.fragment.MeFragment
import com.quadetor.novel.component.fragment.ShelfFragment

/**
 * The mark values run 0 to 4 in declaration order, so each one equals its entry's ordinal. Keep
 * them in step if entries are reordered or added. The default color arguments are evaluated once
 * per entry, when the enum class is first initialized.
 */
enum class HomeSections(
    @StringRes val titleRes: Int,
    val mark: Int,
    val fragmentClass: Class<out Fragment>,
    @DrawableRes val iconFocus: Int,
    @DrawableRes val icon: Int,
    val colorFocus: Int = appColor(color_2EA8ED),
    val color: Int = appColor(color_C0C1C2),
    val isDefaultSelected: Boolean = false,
) {
    SHELF(
        titleRes = R.string.tab_shelf,
        mark = 0,
        fragmentClass = ShelfFragment::class.java,
        iconFocus = ic_tab_library_high,
        icon = ic_tab_library_default
    ),
    /**
     * This is the only entry with isDefaultSelected true. Setting it on a second entry would give
     * two entries that both claim the default.
     */
    FEATURED(
        titleRes = R.string.tab_featured,
        mark = 1,
        fragmentClass = FeaturedFragment::class.java,
        iconFocus = ic_tab_featured_high,
        icon = ic_tab_featured_default,
        isDefaultSelected = true
    ),
    /**
     * The icon pair here uses ic_tab_gift and ic_tab_bg_gifts instead of the high/default pattern
     * used by the other entries.
     */
    GIFTS(
        titleRes = R.string.tab_gifts,
        mark = 2,
        fragmentClass = GiftFragment::class.java,
        iconFocus = ic_tab_gift,
        icon = ic_tab_bg_gifts
    ),
    EXPLORE(
        titleRes = R.string.tab_explore,
        mark = 3,
        fragmentClass = ExploreFragment::class.java,
        iconFocus = ic_tab_explore_high,
        icon = ic_tab_explore_default
    ),
    ME(
        titleRes = R.string.tab_me,
        mark = 4,
        fragmentClass = MeFragment::class.java,
        iconFocus = ic_tab_me_high,
        icon = ic_tab_me_default
    );
}
