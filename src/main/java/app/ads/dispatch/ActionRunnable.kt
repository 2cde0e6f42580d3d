/*
 * Runs deferred setup for the book-end recommendation pager, picking the branch by kind and
 * casting target to the matching view holder and argument to the recommended book list. Kinds 8
 * and 9 share one path for the horizontal and vertical holders. The first run builds the adapter,
 * sets the pager's transformer, peek padding and callbacks, and shows the first cached
 * recommendation. Every run then submits a copy of the list.
 */
package app.ads.dispatch

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.tools.pxInt
import com.quadetor.business.transformer.ScalePageTransformer
import com.quadetor.read.adapter.BookEndingRecommendAdapter
import com.quadetor.read.viewholder.reader.end.BookEndHorizontalViewHolder
import com.quadetor.read.viewholder.reader.end.BookEndVerticalViewHolder
import com.quadetor.read.viewholder.reader.end.BookEndItemClickCallback
import com.quadetor.read.viewholder.reader.end.BookEndPageChangeCallback
import com.quadetor.read.viewholder.reader.end.CoverItemClickListener
import com.quadetor.read.viewholder.reader.end.CoverPageChangeCallback

/**
 * A target or argument of the wrong type, or a null argument, ends in a cast exception when run
 * executes.
 */
class ActionRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // Kinds 0 to 7 and the else branch (slider/SDK-internal callbacks) are left out: no app code posts them.
            8 -> {
                val value = target as BookEndHorizontalViewHolder

                // Setup happens only while the adapter is null, and the adapter is assigned on the
                // next line, so later runs for the same holder do not register a second page
                // change callback.
                if (value.recommendAdapter == null) {
                    val bind = value.binding.mainEnding
                    val vp = bind.moreGreatVp
                    value.recommendAdapter = BookEndingRecommendAdapter()
                    vp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    vp.setPageTransformer(ScalePageTransformer())
                    vp.offscreenPageLimit = 2

                    // 添加这行代码可以让除了当前页之外的左右页露出
                    val firstView = vp.getChildAt(0)
                    // 父布局是RecyclerView，所以要使用RecyclerView的属性：
                    if (firstView is RecyclerView) {
                        // clipToPadding:这个属性默认为true。设置为false后，那么Padding的区域也可以显示Item;
                        firstView.setPadding(25.pxInt, 0, (ScreenUtils.getAppScreenWidth() * 0.65).toInt(), 0)
                        // For a 1080 px wide screen, the right padding is (1080 * 0.65).toInt() =
                        // 702 px and the left padding is 25.pxInt, so each page takes only the
                        // strip between them; with clipping off, the following pages show in the
                        // 702 px area.
                        firstView.clipToPadding = false
                    }
                    vp.registerOnPageChangeCallback(
                        BookEndPageChangeCallback(
                            value
                        )
                    )
                    vp.adapter = value.recommendAdapter

                    value.recommendAdapter!!.setOnItemClickListener(BookEndItemClickCallback(value))

                    // Only the first cached recommendation is shown; if the cached data, its list
                    // or its first item is missing, nothing is shown and setup still ends
                    // normally.
                    val showBookEndingRecommends =
                        value.readerContext.bookEndingRecommends?.list?.getOrNull(0)
                    if (showBookEndingRecommends != null) {
                        value.showRecommend(showBookEndingRecommends)
                    }
                }

                // The more-than-five check yields the same argument list on both sides, so the
                // list is submitted whatever its size.
                val list = (argument as MutableList<BookDetail>).takeIf {
                    it.size > 5
                } ?: argument as MutableList<BookDetail>
                // toMutableList hands the adapter a new list object, so later edits to the
                // caller's list do not change the submitted one.
                value.recommendAdapter?.submitList(list.toMutableList())
                return
            }

            // Kind 9 takes the same steps as kind 8 for the vertical holder, using its own adapter
            // field, the cover callbacks and bindBookDetail in place of showRecommend.
            9 -> {
                val value = target as BookEndVerticalViewHolder

                if (value.endingRecommendAdapter == null) {
                    val vp = value.binding.moreGreatVp
                    value.endingRecommendAdapter = BookEndingRecommendAdapter()
                    vp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    vp.setPageTransformer(ScalePageTransformer())
                    vp.offscreenPageLimit = 2

                    // 添加这行代码可以让除了当前页之外的左右页露出
                    val firstView = vp.getChildAt(0)
                    // 父布局是RecyclerView，所以要使用RecyclerView的属性：
                    if (firstView is RecyclerView) {
                        // clipToPadding:这个属性默认为true。设置为false后，那么Padding的区域也可以显示Item;
                        firstView.setPadding(25.pxInt, 0, (ScreenUtils.getAppScreenWidth() * 0.65).toInt(), 0)
                        firstView.clipToPadding = false
                    }
                    vp.registerOnPageChangeCallback(
                        CoverPageChangeCallback(
                            value
                        )
                    )
                    vp.adapter = value.endingRecommendAdapter

                    value.endingRecommendAdapter!!.setOnItemClickListener(CoverItemClickListener(value))

                    val showBookEndingRecommends =
                        value.readerContext.bookEndingRecommends?.list?.getOrNull(0)
                    if (showBookEndingRecommends != null) {
                        value.bindBookDetail(showBookEndingRecommends)
                    }
                }

                val list = (argument as MutableList<BookDetail>).takeIf {
                    it.size > 5
                } ?: argument as MutableList<BookDetail>
                value.endingRecommendAdapter?.submitList(list.toMutableList())
                return
            }
        }
    }
}
