/*
 * Decides whether the attribution book popup still needs showing, and shows it. MMKV flags record
 * whether the book was loaded or exposed, cacheAttrBook keeps the book as JSON, and hasAttrBook
 * weighs these with the install state and userAttributionInfo. BuyerReaderDialog receives its book
 * through afPushBookDetail or pullAttributionBook, marks exposure once its view is set up, and
 * hands read-now or close to its listener.
 */
package com.quadetor.business.component.dialog.read.new_buyer

import com.quadetor.business.tools.loadUrl
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.base.storage.MMKVs
import com.quadetor.base.tool.isFirstInstall
import com.quadetor.base.tool.logE
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.databinding.DialogBuyerReaderBinding
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.read.AttributionBook

/**
 * Held only in memory, so it is false at each process start; hasAttrBook also clears it on a
 * non-first install.
 */
var enterAttrBook = false

private val defaultAttrBook = AttributionBook()

/**
 * Read from MMKV once, when the file's properties first initialise, and 0 if nothing was stored;
 * the setter writes each value through.
 */
var readAttrBookID: Long = MMKVs.getLong("READ_ATTR_BOOK_ID", 0L)
    set(value) {
        field = value
        MMKVs.putLong("READ_ATTR_BOOK_ID", value)
    }

/**
 * A missing or empty string yields a new AttributionBook; anything else is parsed with Gson on
 * every read, so edits to a returned object persist only if it is assigned back.
 */
var cacheAttrBook: AttributionBook?
    get() {
        val cache = MMKVs.getString("BUYER_READER_ATTR_BOOK")

        if (cache.isNullOrEmpty()) {
            return AttributionBook()
        }

        // 尝试解析 JSON
        val bookDetail = GsonUtils.fromJson(cache, AttributionBook::class.java)

        return bookDetail
    }
    set(value) {
        MMKVs.putString("BUYER_READER_ATTR_BOOK", GsonUtils.toJson(value))
    }


var hasEnterAttrBook: Boolean
    get() = MMKVs.getBoolean("HAS_ENTER_DEFAULT_ATTR_KEY", false)
    set(value) {
        MMKVs.putBoolean("HAS_ENTER_DEFAULT_ATTR_KEY", value)
    }

var hasExposureAttrBook: Boolean
    get() = MMKVs.getBoolean("HAS_EXPOSURE_ATTR_BOOK", false)
    set(value) {
        MMKVs.putBoolean("HAS_EXPOSURE_ATTR_BOOK", value)
    }

var hasLoadAttrBook: Boolean
    get() = MMKVs.getBoolean("HAS_LOAD_ATTR_BOOK", false)
    set(value) {
        MMKVs.putBoolean("HAS_LOAD_ATTR_BOOK", value)
    }

// 是否有缓存的精准归因书籍
fun hasAttrBook(): Boolean {
    // A true result treats the popup as already shown; a non-first install sets both persistent
    // flags and returns true at once.
    if (!isFirstInstall()) {
        hasExposureAttrBook = true
        hasLoadAttrBook = true
        enterAttrBook = false
        logE("非首次安装,默认曝光过买量书籍", "阅读页二次归因书籍")
        return true
    }
    // Null, 0 and -1 all count as no cached book.
    val bookId = cacheAttrBook?.bookDetail?.bookId
    if (bookId == null || bookId == 0L || bookId == -1L) {
        logE("没有缓存数据也默认曝光过", "阅读页二次归因书籍")
        return true
    }
    if (hasLoadAttrBook) {
        logE("加载过精准买量书籍", "阅读页二次归因书籍")
        return true
    }

    // Reaching here takes a first install, a valid cached id and no prior load; for example,
    // cached id 42 with any nonzero attribution id returns false until BuyerReaderDialog.initView
    // sets exposure.
    val attrBookId = userAttributionInfo?.bookId
    if (attrBookId == null || attrBookId == 0L) {
        logE("没有归因数据信息", "阅读页二次归因书籍")
        return true
    } else {
        logE("是否曝光过买量书籍: $hasExposureAttrBook", "阅读页二次归因书籍")
        return hasExposureAttrBook
    }
}

class BuyerReaderDialog :
    BaseVBDialogFragment<DialogBuyerReaderBinding>(),
    View.OnClickListener {

    private var listener: IBuyerReaderListener? = null
    private var attributionBook: AttributionBook? = null
    private var bookDetail: BookDetail? = null

    override fun animationRes(): Int {
        return AnimAction.ANIM_SCALE
    }

    fun afPushBookDetail(bookDetail: BookDetail?) {
        this.bookDetail = bookDetail
    }

    override fun initData() {
        //如果有归因书籍优先展现归因书籍
        bookDetail?.apply {
            binding.bookCover.loadUrl(cover)
            binding.tvBookName.text = bookName
            binding.tvRole.text = authorName
            adapter = BuyerReadingAdapter()
            binding.rvTags.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = this@BuyerReaderDialog.adapter
            }
            tags?.let { adapter?.submitList(it) }
        }
            ?: attributionBook?.let {
                val bookDetail = it.bookDetail
                binding.bookCover.loadUrl(bookDetail?.cover)
                binding.tvBookName.text = bookDetail?.bookName
                binding.tvRole.text = bookDetail?.authorName
                adapter = BuyerReadingAdapter()
                binding.rvTags.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    adapter = this@BuyerReaderDialog.adapter
                }
                val tags = bookDetail?.tags
                if (tags != null) {
                    adapter?.submitList(tags)
                }
            }
    }

    private var adapter: BuyerReadingAdapter? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Set before any click, so later hasAttrBook calls return true even if the user closes the
        // popup at once.
        hasExposureAttrBook = true
        uploadGuessReadDisplay((bookDetail ?: attributionBook?.bookDetail)?.bookId)

        binding.close.setOnClickListener(this)
        binding.llLayoutReadNow.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.llLayoutReadNow) {
            // Same precedence as initData: pushed detail first, then the attribution book's
            // detail, else null.
            val bookId = (bookDetail ?: attributionBook?.bookDetail)?.bookId
            uploadGuessReadClick(bookId)
            dismiss()
            listener?.onReadNow(bookId)
        } else if (v == binding.close) {
            dismiss()
            listener?.onClose()
        }
    }

    fun pullAttributionBook(attributionBook: AttributionBook?) {
        this.attributionBook = attributionBook
    }

    fun setListener(listener: IBuyerReaderListener) {
        this.listener = listener
    }
}
