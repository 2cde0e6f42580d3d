/*
 * Shows the no-results panel for search: a tip naming the searched keyword and a list of
 * recommended books. After inflation it fetches recommendations on an IO coroutine, then switches
 * the list and its headers on or off and fills the adapter on the main thread. It tracks
 * soft-keyboard visibility so that scrolling down hides the keyboard. Tapping a recommendation
 * opens the reader through the reader service.
 */
package com.quadetor.business.component.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.quadetor.base.app.BaseAdapter
import com.quadetor.base.tool.launchIo
import com.quadetor.base.tool.launchMain
import com.quadetor.business.arouter.readerService
import com.quadetor.business.component.adapter.search.SearchAdapter
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.databinding.LayoutEmptySearchViewBinding
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.network.request.requestGuessYouLike
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible

/**
 * describe ：没有搜索结果时展示的布局
 */
class SearchEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : NestedScrollView(context, attrs), KeyboardUtils.OnSoftInputChangedListener,
    BaseAdapter.OnItemClickListener {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this scroll
     * view.
     */
    private val binding: LayoutEmptySearchViewBinding =
        LayoutEmptySearchViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var searchAdapter: SearchAdapter? = null

    /**
     * Property initializers run in declaration order, so searchAdapter is still null here and the
     * adapter is always created on construction.
     */
    init {
        if (null == searchAdapter) {
            searchAdapter = SearchAdapter(this.context)
            searchAdapter?.setOnItemClickListener(this@SearchEmptyView)
            binding.guessYouLikeRv.adapter = searchAdapter
        }
    }

    /**
     * Set by the soft input callback and read by the scroll listener.
     */
    private var keyboardShown = false

    /**
     * Posts to the main thread because it is called from the IO coroutine in initGuestYouLike.
     */
    private fun showTitle(isShowTitle: Boolean) {
        launchMain {
            if (isShowTitle) {
                binding.guessYouLikeRv.visible()
                binding.guessYouLike.visible()
                binding.imgSearchLove.visible()
            } else {
                binding.guessYouLikeRv.gone()
                binding.guessYouLike.gone()
                binding.imgSearchLove.gone()
            }
        }

    }

    fun initGuestYouLike() {
        launchIo {
            // A null response leaves data null; otherwise the result is copied into an ArrayList.
            val data: java.util.ArrayList<BookDetail>? = requestGuessYouLike()?.let { java.util.ArrayList(it) }
            data?.let {
                // A non-null but empty list leaves visibility unchanged; only a null response
                // hides the section.
                if (data.isNotEmpty()) {
                    showTitle(true)
                    launchMain { searchAdapter?.setData(data) }
                }
            } ?: kotlin.run {
                showTitle(false)
            }
        }
    }

    /**
     * This runs only when the view is inflated from XML, so recommendations are not requested for
     * views created in code.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initGuestYouLike()
        // Registers against whichever activity is on top at this moment.
        KeyboardUtils.registerSoftInputChangedListener(ActivityUtils.getTopActivity(), this)
        setOnScrollChangeListener({ _: View, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (this.keyboardShown) {
                // Hides the keyboard only while it is shown and the user scrolls down, for example
                // when scrollY is 120 and oldScrollY is 80.
                if (scrollY > oldScrollY) {
                    KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity())
                }
            }
        })
    }

    override fun onItemClick(
        parent: RecyclerView?, view: View?, position: Int
    ) {
        // Does nothing when readerService is null. Otherwise the tapped item is cast to BookDetail
        // and its bookId is sent with the source tag empty_search_rec.
        readerService?.let { service ->
            searchAdapter?.let { adapter ->
                service.startReadPage(
                    (adapter.getItem(position) as BookDetail).bookId,
                    "empty_search_rec"
                )
            }
        }
    }

    /**
     * Any positive height counts as shown, and 0 counts as hidden.
     */
    override fun onSoftInputChanged(height: Int) {
        keyboardShown = height > 0
    }

    /**
     * A null key keeps the previous tip. The Spanish message is used when the current language is
     * es, and the English one otherwise.
     */
    fun setEmptyTips(key: String?) {
        key?.let {
            if (getCurrentLocalLanguageOrSystem() == "es") {
                binding.emptySearchTip.text = String.format("No se encontró contenido relacionado con “%s”", key)
            } else {
                binding.emptySearchTip.text = String.format("No “%s” related content found", key)
            }
        }
    }
}
