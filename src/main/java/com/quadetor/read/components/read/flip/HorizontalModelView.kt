/*
 * Draws horizontal page-turn animations as an overlay above a RecyclerView-based reader. On
 * ACTION_DOWN, onTouchEvent takes the current, previous and next item views from the
 * LinearLayoutManager, gives the current one to pageAnim, and forwards every event to it. When
 * asked through hasNext or hasPrev, the view checks readerContext's chapter and paging rules. If
 * the turn is allowed, it draws the neighbour into pageAnim.nextBitmap and reports onPageTurn to
 * the host. A cancelled turn reports onPageCancel, and the overlay hides itself when the animation
 * ends. computeScroll advances the animation each frame, and updatePageModel picks the animation
 * from the saved pager mode.
 */
package com.quadetor.read.components.read.flip

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.quadetor.base.tool.logE
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.read.records.PagerModeType
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Inject

/**水平翻页模式，展示水平翻页的模式**/
@AndroidEntryPoint
class HorizontalModelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), PageAnimation.OnPageChangeListener {
    /**宿主 Context 实现的翻页回调**/
    @JvmField
    val callback: HorizontalCallback

    /**
     * The neighbour item views captured on ACTION_DOWN. Each is null when its position is not laid
     * out, for example position - 1 on the first item.
     */
    @JvmField
    var prevView: View? = null

    @JvmField
    var nextView: View? = null

    @Inject
    lateinit var readerContext: ReaderContext

    @JvmField
    var pageAnim: HorizonPageAnim? = null

    /**
     * The framework calls this during drawing, so each frame advances the running animation's
     * scroll.
     */
    override fun computeScroll() {
        pageAnim?.scrollAnim()
        super.computeScroll()
    }

    /**
     * Cancelling from the animation only hides the overlay. Unlike onPageAnimationEnd, it sends no
     * callback.
     */
    override fun viewCancel() {
        gone()
    }

    /**判断是否能滑动到下一页**/
    override fun hasNext(execute: Boolean): Boolean {
        // A false execute always answers no. A forward turn is refused with no current chapter, on
        // an ending page, or on the last page of the last chapter when no ending recommendations
        // exist. Example: with 30 chapters, chapter 30 on page 12 of 12 and bookEndingRecommends
        // null gives false. With recommendations present, the next page is drawn.
        if (execute) {
            val current = readerContext.currentChapter ?: return false
            //分页判断，不在结尾分页
            if (current.isEndingPaging) return false
            //最后一章的判断
            if (readerContext.bookEndingRecommends == null
                && current.chapterNo == readerContext.totalChapterSize
                && current.paging == current.totalSize
            ) return false
            //更新视图
            val nextBit = pageAnim!!.nextBitmap
            val canvas = Canvas(nextBit)
            // The neighbour is drawn into the spare bitmap before onPageTurn is sent, so the turn
            // reveals it. A null nextView leaves the bitmap as it was.
            nextView?.draw(canvas)
            callback.onPageTurn(true)
            return true
        }
        return false
    }

    /**判断是否能滑动到上一页**/
    override fun hasPrev(execute: Boolean): Boolean {
        // A backward turn is refused on an information page at chapter 1, page 1 or earlier, and
        // on any attribution recommendation page. Example: chapter 1, page 1 that is not an
        // information page can still turn back.
        if (execute) {
            val current = readerContext.currentChapter ?: return false

            //第一页，且是书籍信息页面
            if (current.chapterNo <= 1 && current.paging <= 1 && current.isInformationPaging) return false
            //小模块播放页，不支持前翻
            if (current.isAttrRecommendPage) return false

            // The previous page goes into the same nextBitmap that hasNext fills, since that
            // bitmap holds whichever page the turn reveals.
            val nextBit = pageAnim!!.nextBitmap
            val canvas = Canvas(nextBit)
            prevView?.draw(canvas)
            callback.onPageTurn(false)
            return true
        }
        return false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        pageAnim?.draw(canvas)
    }

    /**
     * The overlay hides after every animation end. The host hears only about cancelled turns here,
     * because completed ones were already reported from hasNext or hasPrev.
     */
    override fun onPageAnimationEnd(isNext: Boolean, isCancel: Boolean) {
        if (isCancel) callback.onPageCancel(isNext)
        gone()
    }

    /**
     * Not an override of View.onTouchEvent: the host forwards each event with the list and the
     * touched adapter position. Only ACTION_DOWN refreshes the captured views, and every action is
     * then passed to pageAnim.
     */
    fun onTouchEvent(event: MotionEvent, parent: RecyclerView, position: Int) {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            visible()
            val lm = parent.layoutManager
            val linearLayoutManager: LinearLayoutManager? =
                if (lm is LinearLayoutManager) lm else null
            if (linearLayoutManager != null) {
                //更新视图
                val nextBit = linearLayoutManager.findViewByPosition(position)
                prevView = linearLayoutManager.findViewByPosition(position - 1)
                nextView = linearLayoutManager.findViewByPosition(position + 1)
                // setCurrentBitmap receives the touched item view, which is null when that
                // position is not laid out.
                pageAnim?.setCurrentBitmap(nextBit)
                visibility = VISIBLE
            } else {
                logE("layoutManager is not a LinearLayoutManager", "阅读页 - 翻页")
            }
        }
        pageAnim?.onTouchEvent(event)
    }


    override fun pageCancel() {
    }

    override fun turnPage() {
    }
    /**更新翻页的模式**/
    fun updatePageModel() {
        // SHIFT falls to the else branch, which leaves pageAnim holding what it held before. Both
        // created animations are sized to the full screen.
        when (readingSetting.pagerMode) {
            PagerModeType.FLIP -> {
                //仿真翻页
                pageAnim = SimulationPageAnim(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), this, this)
            }

            PagerModeType.NONE -> {
                //无效果
                pageAnim = NonePageAnim(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), this, this)
            }

            else -> {}
        }
    }

    init {
        // The hosting Context must implement HorizontalCallback, or this cast throws during
        // construction. updatePageModel sets pageAnim only for FLIP and NONE. In other modes it
        // stays null and every pageAnim?. call does nothing.
        // No Hilt_ base is generated for this view, so readerContext is injected through its entry point.
        (ViewComponentManager(this, false).generatedComponent() as HorizontalModelView_GeneratedInjector)
            .injectHorizontalModelView(this)
        callback = context as HorizontalCallback
        updatePageModel()
    }

    interface HorizontalCallback {
        /**取消了翻页**/
        fun onPageCancel(isNext: Boolean)

        /**完成翻页**/
        fun onPageTurn(isNext: Boolean)
    }
}
