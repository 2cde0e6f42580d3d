/*
 * Feeds a RecyclerView of ClassificationsInfo sections, where each item's style field picks one of
 * several container views, a pull-list book row, a pull-list title row, or a zero-height Space for
 * any other style. onCreateViewHolder builds the container and wraps its binding in a matching
 * holder. onBindViewHolder then casts the item view back to that container, calling init on the
 * first bind and requestRefresh on later binds. Recommend containers are remembered as they bind,
 * so the host can pause and resume their banner. The diff callbacks match items by
 * classificationId and compare contents by section title or single book id.
 */
package com.quadetor.novel.component.fragment.container

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvViewHolder
import com.quadetor.business.module.ClassificationsInfo
import com.quadetor.business.tools.initLayoutParams
import com.quadetor.business.tools.visible
import com.quadetor.business.utils.ImageUtils
import com.quadetor.novel.R
import com.quadetor.novel.databinding.LayoutFeaturedPullItemBinding
import com.quadetor.novel.listener.ITabFragmentProxy

class MultiItemStyleAdapter(private val proxy: ITabFragmentProxy) :
    BaseRvAdapter<ClassificationsInfo, BaseRvViewHolder>() {

    /**
     * Holds the recommend-style container bound most recently, so with several style-1 items only
     * the last one bound is paused or resumed; it stays null until one binds.
     */
    var currentRecommendContainer: RecommendContainer? = null
    private val pendingPayloads = ArrayDeque<Any?>()

    companion object {
        const val REFRESH_MULTIITEMSTYLE_RECOMMEND_NATIVE = "REFRESH_MULTIITEMSTYLE_RECOMMEND_NATIVE"
    }

    /**
     * The style value is used directly as the view type, so onCreateViewHolder and
     * onBindViewHolder must handle the same codes; the !! makes a position without data throw.
     */
    override fun getItemViewType(position: Int): Int {
        return getData(position)!!.style
    }

    fun initPullData(data: List<ClassificationsInfo>) {
        addList(data)
    }

    fun notifyHomeNative(data: Pair<Any, Any>?) {
        pendingPayloads.add(data)
        notifyAllItemsChanged(REFRESH_MULTIITEMSTYLE_RECOMMEND_NATIVE)
    }

    /**
     * Does nothing when no recommend container has been bound yet, or when it has no banner layout
     * or banner view; onResumeBanner below follows the same rule.
     */
    fun onPauseBanner() {
        currentRecommendContainer?.getMBannerLayout()?.let {
            it.bannerView?.onPause()
        }
    }

    fun onResumeBanner() {
        currentRecommendContainer?.getMBannerLayout()?.let {
            it.bannerView?.onResume()
        }
    }

    override fun areAdapterContentsTheSame(
        oldItem: ClassificationsInfo,
        newItem: ClassificationsInfo,
    ): Boolean {
        // Title rows are compared by title text when both sides have one, e.g. "Hot" against "Hot"
        // is unchanged and "Hot" against "New" is changed.
        if (oldItem.singleBookTitle.isNullOrEmpty().not() && newItem.singleBookTitle.isNullOrEmpty()
                .not()
        ) {
            return oldItem.singleBookTitle == newItem.singleBookTitle
        }
        // Otherwise only book ids count, and a missing singleBook on either side makes the item
        // count as changed, so it is rebound.
        return oldItem.singleBook != null && newItem.singleBook != null && oldItem.singleBook!!.bookId == newItem.singleBook!!.bookId
    }

    override fun areAdapterItemsTheSame(
        oldItem: ClassificationsInfo,
        newItem: ClassificationsInfo,
    ): Boolean {
        // Identity is the classificationId alone, so two sections sharing an id are treated as the
        // same item and only their contents are compared.
        return oldItem.classificationId == newItem.classificationId
    }

    /**
     * Types 7, 0, 2 and 1 check the container's own isHasInit flag, so a recycled container that
     * already holds data is refreshed in place instead of being set up again; types 4 and 5 are
     * set up on every bind.
     */
    override fun onBindViewHolder(holder: BaseRvViewHolder, position: Int, data: ClassificationsInfo) {
        when (holder.itemViewType) {
            4 -> {
                holder.itemView.also {
                    (it as TopTagsViewContainer).init(data, proxy)
                }
            }
            7 -> {
                holder.itemView.also {
                    (it as PromotionStyleContainer).apply {
                        if (isHasInit.not()) {
                            init(data, this@MultiItemStyleAdapter.proxy)
                        } else {
                            requestRefresh(data)
                        }
                    }
                }
            }
            0 -> {
                holder.itemView.also {
                    (it as CommonContainer).apply {
                        if (isHasInit.not()) {
                            init(data, this@MultiItemStyleAdapter.proxy)
                        } else {
                            requestRefresh(data)
                        }
                    }
                }
            }
            2 -> {
                holder.itemView.also {
                    (it as RankContainer).apply {
                        if (isHasInit.not()) {
                            init(data, this@MultiItemStyleAdapter.proxy)
                        } else {
                            requestRefresh(data)
                        }
                    }
                }
            }
            1 -> {
                (holder.itemView as RecommendContainer).also{
                    // Reassigned before the check, so it always points at the holder bound last;
                    // init gets only the book list, with zeros for the last two arguments.
                    currentRecommendContainer = it
                    if (currentRecommendContainer?.isHasInit()?.not() == true) {
                        currentRecommendContainer?.init(data.bookDetails, proxy, 0, 0)
                    } else {
                        currentRecommendContainer?.requestRefresh(data)
                    }
                }
            }
            5 -> {
                holder.itemView.also {
                    (it as SingleColumnContainer).apply {
                        setData(data,proxy)
                    }
                }
            }
            -21 -> {
                holder.also {
                    (it as PullItemViewHolder).apply {
                        val featuredPullItemBinding = this.binding
                        // A -21 item must carry a singleBook, or the !! throws.
                        val singleBook = data.singleBook!!
                        featuredPullItemBinding.bookTitle.text = singleBook.bookName
                        ImageUtils.load(
                            featuredPullItemBinding.recommendDetailCover,
                            singleBook.cover
                        )
                        val tags: List<String>? = singleBook.tags
                        // All three tag views are hidden and cleared first because the holder is
                        // recycled, so tags left by the book bound before cannot stay on screen.
                        listOf(featuredPullItemBinding.tagFirst, featuredPullItemBinding.tagSecond, featuredPullItemBinding.tagThree).forEach {
                            it.visibility = View.GONE
                            it.text = ""
                        }
                        if (tags != null && tags.isNotEmpty()) {
                            val items = listOf(featuredPullItemBinding.tagFirst, featuredPullItemBinding.tagSecond, featuredPullItemBinding.tagThree)
                            // At most three tags are shown, e.g. five tags fill all three views,
                            // while one tag shows only tagFirst and leaves the other two hidden.
                            val minSize = minOf(tags.size, items.size)
                            for (i in 0 until minSize) {
                                items[i].apply {
                                    visible()
                                    text = tags[i]
                                }
                            }
                        }

                        featuredPullItemBinding.tvAuthorClassify.text =
                            singleBook.authorName + " · " + singleBook.genre
                    }
                }
            }
            -20 -> {
                (holder as PullTitleViewHolder).getTitle().text = data.singleBookTitle
            }
        }
    }

    override fun onBindViewHolderPayload(
        holder: BaseRvViewHolder,
        position: Int,
        payload: Any,
        data: ClassificationsInfo,
    ) {

        // The payload is matched by its string form, so any payload whose toString equals the
        // constant takes this branch.
        when (payload.toString()) {

            REFRESH_MULTIITEMSTYLE_RECOMMEND_NATIVE -> {
            }
        }
    }

    /**
     * Each container gets match-parent width and wrap-content height, and its binding goes to the
     * holder; the casts in onBindViewHolder rely on that holder's itemView being the container
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRvViewHolder {
        return when (viewType) {
            4 -> {
                TopTagsViewContainer(parent.context).apply {
                    initLayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }.let {
                    TopTagsViewHolder(it.binging)
                }
            }
            7 -> {
                PromotionStyleContainer(parent.context).apply {
                    initLayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }.let {
                    PromotionStyleViewHolder(it.mBinding)
                }
            }
            0 -> {
                CommonContainer(parent.context).apply {
                    initLayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }.let {
                    CommonViewHolder(it.mBinding)
                }
            }
            1 -> {
                RecommendContainer(parent.context).apply {
                    initLayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }.let {
                    RecommendViewHolder(it.getMBinging())
                }
            }
            2 -> {
                RankContainer(parent.context).apply {
                    initLayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }.let {
                    RankViewHolder(it.mBinding)
                }
            }
            5 -> {
                SingleColumnContainer(parent.context).apply {
                    initLayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }.let {
                    DiscoverSingleViewHolder(it.mBinding)
                }
            }
            -21 -> {
                // Inflated without attaching to the parent, as RecyclerView requires, and the
                // adapter itself is handed to the holder together with null.
                PullItemViewHolder(
                    LayoutFeaturedPullItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ), this, null
                )
            }

            -20 -> {
                PullTitleViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_featured_pull_title, parent, false)
                )
            }
            else -> {
                // Any style not listed gets a zero-height Space, so it takes no room and matches
                // no branch in onBindViewHolder.
                Space(parent.context).apply {
                    initLayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, 0
                    )
                }.let {
                    BaseRvViewHolder(it)
                }
            }
        }
    }
}
