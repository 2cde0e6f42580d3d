/*
 * Horizontal bar of equally wide MainTabItem views, one per home section. onBindTabList rebuilds
 * the children, onBindTabResource hands each tab its remote look, and clicks flow through
 * onJumpTab, which tells the listener and then every tab which section is now selected.
 */
package com.quadetor.novel.navigation.maintab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.quadetor.novel.component.tab.HomeSections

class MainTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {
    init {
        orientation = HORIZONTAL
    }

    var homeTabClickListener: HomeTabClickListener? = null
    val homeSections = ArrayList<HomeSections>()

    fun onBindTabList(homeFragmentList: List<HomeSections>) {
        if (this.homeSections.isNotEmpty()) {
            this.homeSections.clear()
        }
        this.homeSections.addAll(homeFragmentList)
        // Rebinding replaces every tab view, so earlier resources and red dots are lost.
        if (childCount > 0) removeAllViews()
        homeFragmentList.forEach {
            val item = MainTabItem(context)
            // Width 0 with weight 1 splits the bar evenly among the tabs.
            item.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            addView(item)
            item.onBindTab(it)
            item.setOnClickListener(this)
        }
    }

    fun onBindTabResource(resources: List<TabResourceEntity>) {
        var bookshelfResource: TabResourceEntity? = null
        var homeResource: TabResourceEntity? = null
        var categoryResource: TabResourceEntity? = null
        var giftResource: TabResourceEntity? = null
        var userResource: TabResourceEntity? = null
        // Unknown position names are ignored; if a name repeats, the last entry wins.
        resources.forEach {
            when (it.position) {
                "shelf" -> {
                    bookshelfResource = it
                }

                "featured" -> {
                    homeResource = it
                }

                "explore" -> {
                    categoryResource = it
                }

                "gifts" -> {
                    giftResource = it
                }

                "me" -> {
                    userResource = it
                }
            }
        }
        // Each tab is matched by its Int position: a slot with no entry passes null, which reverts
        // that tab to local icons, and a position outside 0 to 4 leaves the tab untouched.
        for (children in children) {
            if (children is OnHomeTabRefreshListener) {
                when (children.position) {
                    0 -> children.onRefresh(bookshelfResource)

                    1 -> children.onRefresh(homeResource)

                    2 -> children.onRefresh(categoryResource)

                    3 -> children.onRefresh(giftResource)

                    4 -> children.onRefresh(userResource)
                }
            }
        }
    }

    override fun onClick(view: View) {
        if (view is MainTabItem) onJumpTab(view.homeSectionItem)
    }

    fun onJumpTab(tab: HomeSections) {
        // The listener hears the choice before the tabs redraw, and it fires even when the tab is
        // already selected.
        homeTabClickListener?.onSelected(tab)
        children.forEach {
            if (it is OnHomeTabSelectedState) it.onChangeState(tab)
        }
    }

    fun remindTabState(tab: HomeSections, isRemind: Boolean) {
        for (children in children) {
            if (children is OnHomeTabRefreshListener) {
                // Uses equality here, whereas MainTabItem.onChangeState compares by identity.
                if (children.getHomeSections() == tab) {
                    children.remindTabState(isRemind)
                }
            }
        }
    }
}
