/*
 * Shows attributed books either as a swipeable cover carousel or as a single cover, and themes
 * itself from readingSetting. bindDefaultRecommend builds the carousel once, restores the shared
 * selected index and binds that book. Page swipes go through attributionBookSwitch, which saves
 * the index, posts the chosen BookDetail on LiveDataBus after the first selection, rebinds the
 * book and records a tracking event. Every bind passes through onBindBookDetails, which stores the
 * current book and then calls onRefreshBackground to repaint the colours, images, actor name and
 * description.
 */
package com.quadetor.read.components.read

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.read.AttributionBook
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.visible
import com.quadetor.business.track.events.enterPromoteReadTrack
import com.quadetor.read.adapter.BookReadAttributionAdapter
import com.quadetor.read.adapter.BookReadAttributionTopAdapter
import com.quadetor.read.databinding.LayoutBookReadAttributionTopBinding
import com.quadetor.read.records.readingSetting
import com.widget.bannerview.transform.ScaleInTransformer
import com.quadetor.business.tools.loadUrl

class ReaderAttributionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var mReaderAttributionAdapter: BookReadAttributionTopAdapter? = null
    private var mBookReadAttributionAdapter: BookReadAttributionAdapter? = null
    /**
     * Set by every bind. onRefreshBackground checks isInitialized before it reads this field.
     */
    private lateinit var mCurrentAttributionBook: AttributionBook

    //第一次切换vp是方法回调，后续那是用户手动切换，所以需要对这块做一个状态区分
    var isFirstInit = true;

    companion object {
        //当前选择的是第几个图书，vp的位置
        @JvmStatic
        var currentAttrSelectedBook = 0;
    }


    /**
     * Passing this as the parent attaches the inflated views directly to this LinearLayout.
     */
    private val binding = LayoutBookReadAttributionTopBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }


    /***
     * 执行切换书籍
     * @param defaultLists 当前需要切换的数据集合
     * @param position 当前切换的位置
     */
    private fun attributionBookSwitch(
        position: Int,
        defaultLists: List<AttributionBook>
    ) {
        // The index is saved first, so the click listener and later bindDefaultRecommend calls see
        // the new page.
        currentAttrSelectedBook = position;
        // Throws IndexOutOfBoundsException if position falls outside defaultLists.
        val currentBook = defaultLists[position]
        //1. 切换书籍发送事件切换
        if (!isFirstInit) {
            // Only selections after the first one are broadcast. The first call just clears
            // isFirstInit.
            LiveDataBus.postObject("ATTR_DEFAULT_CHANGE", BookDetail::class.java, currentBook.bookDetail)
        } else {
            isFirstInit = false
        }

        //书籍选择切换
        onBindBookDetails(currentBook)

        //设置推广埋点
        enterPromoteReadTrack("2", currentBook.bookDetail)
    }

    /**
     * 处理自定义像素
     */
    private fun dp2px(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 110 dp at density
        // 2.75 gives 302.5 + 0.5 = 303 px.
        return (dp * scale + 0.5f).toInt()
    }


    /**
     * 当前是第几本书的绑定
     */
    private fun onBindBookDetails(attributionBook: AttributionBook) {
        // Must be assigned before onRefreshBackground runs, because that method reads it for the
        // actor name and description.
        mCurrentAttributionBook = attributionBook;
        val bookDetail = attributionBook.bookDetail
        binding.bookTitle.text = bookDetail?.bookName;
        onRefreshBackground()
    }

    /**
     * 设置人物图片与演员名称
     */
    private fun setBetween(actorName: String?) {
        binding.imgPeople.setImageResource(readingSetting.attrPeopleRes)
        binding.tvStoryBetween.setTextColor(appColor(readingSetting.attrStoryBetweenColor))
        // With a null name, the previous text and colour stay in place.
        if (actorName != null) {
            binding.tvContentStoryBetween.text = actorName;
            binding.tvContentStoryBetween.setTextColor(appColor(readingSetting.attrStoryBetweenContentColor))
        }

    }

    /**
     * 设置提示文本
     */
    private fun setRecommendTips(bookDetail: BookDetail?) {
        if (bookDetail != null) {
            binding.description.setTextColor(appColor(readingSetting.attrDescriptionTextColor))
            binding.description.text = bookDetail.descFirstRecommend();
        }
    }

    /***
     * 初始化设置banner
     */
    private fun setupBanner(
        pageStyle: Int,
        revealWidth: Int,
        defaultLists: List<AttributionBook>,
    ) {
        // Uses the same reveal width on both sides.
        setupBanner(pageStyle, revealWidth, revealWidth, defaultLists)
    }

    private fun setupBanner(
        pageStyle: Int,
        leftRevealWidth: Int,
        rightRevealWidth: Int,
        defaultLists: List<AttributionBook>,
    ) {
        binding.coverBanner.apply {
            setIndicatorVisibility(View.GONE)
            setCanLoop(false)
            setRevealWidth(leftRevealWidth, rightRevealWidth)
            setPageStyle(pageStyle, 0.85f)
            addPageTransformer(ScaleInTransformer(0.85f))
            setPageMargin(SizeUtils.dp2px(16F))
            // The selection callback below indexes the same list, so carousel positions match list
            // indices.
            create(defaultLists)
            //封面代理器滑动切换
            onPageSelectedBanner { position ->
                attributionBookSwitch(position, defaultLists)
            }
            //点击非当前选中的封面时滚动到该封面
            setOnPageClickListener { _, position ->
                if (currentAttrSelectedBook != position) {
                    binding.coverBanner.setCurrentItem(position, true)
                }
            }
        }
    }

    fun bindDefaultRecommend(defaultLists: List<AttributionBook>) {
        // The adapter field also marks that the carousel was built, so setup runs only on the
        // first call.
        val bannerSetUp = mBookReadAttributionAdapter != null
        if (!bannerSetUp) {
            binding.bannerFl.visible()
            mBookReadAttributionAdapter = BookReadAttributionAdapter().apply {
                binding.coverBanner.setAdapter(this)
            }
            val revealWidth = dp2px(context, 110f)
            setupBanner(8, revealWidth, defaultLists)
        }

        // Clamps a stale index left from an earlier, longer list. For example, a saved 5 with 3
        // books becomes 0.
        if (currentAttrSelectedBook >= defaultLists.size) {
            currentAttrSelectedBook = 0
        }
        // Index 0 gets no jump. Any other saved index is restored without animation.
        if (currentAttrSelectedBook > 0) {
            binding.coverBanner.setCurrentItem(currentAttrSelectedBook, false)
        }
        // A banner set up by an earlier call reports no first page; only the jump above is skipped.
        if (bannerSetUp) isFirstInit = false
        // defaultLists must not be empty, or this throws.
        onBindBookDetails(defaultLists[currentAttrSelectedBook])
    }

    /**
     * 绑定更准确的推荐
     */
    fun bindPreciseRecommend(preciseRecommend: AttributionBook) {
        // Uses the single cover view and leaves the carousel and the shared index untouched.
        binding.singleCover.apply {
            visible()
            loadUrl(preciseRecommend.bookDetail?.cover)
        }
        onBindBookDetails(preciseRecommend)
    }


    /**
     * 做动态背景的切换
     */
    fun onRefreshBackground() {
        // Public so that a theme change can trigger a repaint. Every colour and image is read from
        // readingSetting on each call.
        binding.apply {
            mainAttrContainer.setBackgroundColor(appColor(readingSetting.attrRootBgColor))
            attrFeaturedTitle.setTextColor(appColor(readingSetting.attrFeaturedTitleColor))
            imgEarLeft.setImageResource(readingSetting.attrTopLeftEarRes)
            imgEarRight.setImageResource(readingSetting.attrTopRightEarRes)
            imgFacebook.setImageResource(readingSetting.attrTopFaceBookRes)
            bookTitle.setTextColor(appColor(readingSetting.attrBookNameColor))
            //说明与小标签部分
            llBottomDescription.setBackgroundResource(readingSetting.attrBottomParentBgColor)
            clDescriptionParentBg.setBackgroundResource(readingSetting.attrBottomContentBgColor)
            //顶部部分
            attributionTopLeft.setImageResource(readingSetting.attrTopStartRes)
            attributionTopRight.setImageResource(readingSetting.attrTopEndRes)
            //底部部分
            attributionBottomLeft.setImageResource(readingSetting.attrBottomStartRes)
            attributionBottomRight.setImageResource(readingSetting.attrBottomEndRes)
        }

        //刷新演员名称和推荐文本
        if (::mCurrentAttributionBook.isInitialized) {
            setBetween(mCurrentAttributionBook.actorName)
            setRecommendTips(mCurrentAttributionBook.bookDetail)
        }
    }
}
