/*
 * Binds a vertically scrolling chapter reader: each VerticalItem subclass maps to an integer view
 * type, which picks one of three inner ViewHolders for text chunks, images and native ad slots.
 * Full binds go through onBindViewHolder, which casts both holder and item to the matching types.
 * Partial refreshes go through onBindViewHolderPayload, keyed on the payload sent by
 * attachChapterContentColor or refreshItemNative. The native holder hands its ad container out
 * through callBack and reads the SKU list from the shared readerContext. The two ending types have
 * no holder of their own and are built as content holders.
 */
package com.quadetor.read.viewholder.reader.item.v

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import reader.clicks.ReaderClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quadetor.base.R
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.database.entity.BookChapter
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.read.adapter.IVNativeLoaderProxyListener
import com.quadetor.read.databinding.LayoutVerticalChapterContentItemBinding
import com.quadetor.read.databinding.LayoutVerticalChapterImageItemBinding
import com.quadetor.read.databinding.LayoutVerticalChapterNativeItemBinding
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting

/**
 * callBack receives requests raised by rows, here only native ad requests, while readerContext
 * supplies the SKU list shown in native rows.
 */
class VerticalReadAdapter(
    var chapter: BookChapter?,
    var readerContext: ReaderContext,
    val callBack: ((VerticalItemCallBack) -> Unit)? = null,
) : BaseRvAdapter<VerticalItem, RecyclerView.ViewHolder>() {

    /**
     * These are the view type codes, and ENDING_REC_BOOK also serves as the text-color payload in
     * attachChapterContentColor and onBindViewHolderPayload.
     */
    companion object {
        private const val CONTENT = 4
        private const val IMAGE = 8
        private const val NATIVE = 12
        private const val ENDING_REC_WEB = 16
        private const val ENDING_REC_BOOK = 20
    }


    override fun areAdapterItemsTheSame(
        oldItem: VerticalItem,
        newItem: VerticalItem
    ): Boolean {
        // This always returns false, so no old and new item are ever reported as the same item.
        return false
    }

    override fun areAdapterContentsTheSame(
        oldItem: VerticalItem,
        newItem: VerticalItem
    ): Boolean {
        return false
    }

    //刷新文字颜色
    fun attachChapterContentColor() {
        // Sends ENDING_REC_BOOK as payload for every position; onBindViewHolderPayload matches it
        // and recolors only ChapterContentViewHolder rows with the current readingSetting color.
        notifyItemRangeChanged(0, itemCount,ENDING_REC_BOOK)
    }

    //根据item类型区分ViewHolder
    override fun getItemViewType(position: Int): Int {
        // Any item matching none of the listed subclasses falls back to CONTENT.
        return when (getData(position)) {
            is VerticalItem.ChapterContent -> CONTENT
            is VerticalItem.ChapterImage -> IMAGE
            is VerticalItem.ChapterNative -> NATIVE
            is VerticalItem.ChapterEndingRecWeb -> ENDING_REC_WEB
            is VerticalItem.ChapterEndingRecBook -> ENDING_REC_BOOK
            else -> CONTENT
        }
    }

    //创建Holder
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // ENDING_REC_WEB (16) and ENDING_REC_BOOK (20) have no branch here and reach else, so they
        // are built as ChapterContentViewHolder too.
        return when (viewType) {
            CONTENT -> {
                ChapterContentViewHolder(
                    LayoutVerticalChapterContentItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), parent.context
                )
            }

            IMAGE -> {
                ChapterImageViewHolder(
                    LayoutVerticalChapterImageItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), parent.context
                )
            }

            NATIVE -> {
                ChapterNativeViewHolder(
                    LayoutVerticalChapterNativeItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                ChapterContentViewHolder(
                    LayoutVerticalChapterContentItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), parent.context
                )
            }
        }
    }

    //首次绑定
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: VerticalItem
    ) {
        // RecyclerView supplies a holder created for getItemViewType(position), so both hard casts
        // line up with the same item subclass at that position.
        when (getItemViewType(position)) {
            CONTENT -> (holder as ChapterContentViewHolder).onBindRefreshContent((data as VerticalItem.ChapterContent).entity)
            IMAGE -> (holder as ChapterImageViewHolder).onBindRefreshImage((data as VerticalItem.ChapterImage).imageUrl)
            NATIVE -> (holder as ChapterNativeViewHolder).onBindRefreshNative()
            ENDING_REC_WEB -> {
            }

            ENDING_REC_BOOK -> {

            }
        }
    }

    //刷新绑定
    override fun onBindViewHolderPayload(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payload: Any,
        data: VerticalItem
    ) {
        // The payload is compared with equals, so the Int ENDING_REC_BOOK and the String
        // "REFRESH_V_NATIVE" are told apart, and any other payload does nothing. Safe casts skip
        // holders of other types, e.g. an image row receiving the color payload.
        when (payload) {
            ENDING_REC_BOOK -> {
                (holder as? ChapterContentViewHolder)?.onRefreshTextColor(readingSetting.readerContentColor)
            }
            "REFRESH_V_NATIVE" -> {
                (holder as? IVNativeLoaderProxyListener)?.onBindNativeAd(null)
            }
        }
    }


    fun refreshItemNative() {
        // This string must match the literal in onBindViewHolderPayload exactly; native holders
        // then re-check ad visibility with null data.
        notifyAllItemsChanged("REFRESH_V_NATIVE")
    }

    interface IChapterContentListener {
        fun onRefreshTextColor(textColor: Int)
    }

    inner class ChapterContentViewHolder(
        private val binding: LayoutVerticalChapterContentItemBinding,
        private val parentContext: Context
    ) : RecyclerView.ViewHolder(binding.root), IChapterContentListener {

        fun onBindRefreshContent(entity: ChapterContentEntity) {
            with(binding) {
                chapterContent.apply {
                    text = entity.chunk
                    // textSize is applied as raw pixels, so entity.textSize must already be in px.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        entity.textSize
                    )
                    setTextColor(appColor(entity.textColor))
                    setTypeface(entity.typeface)
                    // Keeps the view's current extra spacing and replaces only the multiplier.
                    setLineSpacing(lineSpacingExtra, entity.lineSpacingMultiplier)
                    // With font padding off, line height comes from the size and spacing settings
                    // alone.
                    setIncludeFontPadding(false)
                }
            }
        }

        override fun onRefreshTextColor(textColor: Int) {
            binding.chapterContent.setTextColor(appColor(textColor))
        }
    }

    inner class ChapterImageViewHolder(
        private val binding: LayoutVerticalChapterImageItemBinding,
        private val parentContext: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBindRefreshImage(url: String) {
            // Glide.with(parentContext) ties the load to that context's lifecycle, and the same
            // drawable shows while loading and on failure. DiskCacheStrategy.ALL keeps both source
            // and transformed results on disk, and RoundedCorners(16) gives a 16-pixel corner
            // radius.
            Glide.with(parentContext)
                .load(url)
                .placeholder(R.drawable.ic_read_ad_place_holder_p)
                .error(R.drawable.ic_read_ad_place_holder_p)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .downsample(DownsampleStrategy.FIT_CENTER)
                .transform(RoundedCorners(16))
                .into(binding.chapterImage)

            binding.chapterImage.setOnClickListener {
                //on img item click
            }
        }
    }

    inner class ChapterNativeViewHolder(
        private val binding: LayoutVerticalChapterNativeItemBinding
    ) : RecyclerView.ViewHolder(binding.root), IVNativeLoaderProxyListener {

        /**
         * The data argument is ignored. vWantNoAds ends up visible only when holderMaxNativeFl has
         * at least one child, e.g. 0 children → gone, 1 → visible.
         */
        override fun onBindNativeAd(data: Pair<Any?, Any?>?) {
            binding.vWantNoAds.visible()
            val adViewCount = binding.holderMaxNativeFl.childCount
            if (adViewCount <= 0) {
                binding.vWantNoAds.gone()
            }
        }

        //进入页面时的刷新
        fun onBindRefreshNative() {
            // With callBack null no ad is requested; otherwise the owner receives this row's
            // container to fill.
            callBack?.invoke(
                VerticalItemCallBack.NativeRequest(
                    /*holderMaxNativeFl = */binding.holderMaxNativeFl
                )
            )
            // With an empty SKU list both views keep whatever list they were last given, which on
            // a recycled holder comes from an earlier bind.
            if (readerContext.readerSkuList.isNotEmpty()) {
                binding.vEnterPay.updateSkuList(
                    readerContext = readerContext
                )
                binding.vWantNoAds.updateSkuList(
                    readerContext = readerContext
                )
            }

        }

        override fun onNativeRefresh() {


        }

        /**
         * The click listener is set once per holder at creation rather than on each bind, and
         * ReaderClickListener receives the NATIVE code.
         */
        init {
            binding.llAdParent.setOnClickListener(
                ReaderClickListener(NATIVE)
            )
        }
    }
}
