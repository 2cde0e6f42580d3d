/*
 * Runs a search screen that switches between a not-started view (hot searches and history), a live
 * hint list, paged results, an empty-result view, a loading view and a retryable error view.
 * SearchModel owns the screen state: the activity calls into it (hint lookup, search, load more,
 * history deletion) and renders its uiState flow by hiding every container and then showing at
 * most one. LiveData observers feed the three list adapters and can in turn ask the model to
 * change state. Typing is debounced into hint requests through searchJob. Tapping any list item
 * opens the reader page through readerService with a source tag and finishes the activity.
 */
package com.quadetor.business.component.ui.general

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.quadetor.base.app.BaseAdapter
import com.quadetor.business.arouter.readerService
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.component.adapter.search.HotSearchAdapter
import com.quadetor.business.component.adapter.search.SearchHintsAdapter
import com.quadetor.business.component.adapter.search.SearchResultAdapter
import com.quadetor.business.component.model.SearchModel
import com.quadetor.business.component.search.SearchState
import com.quadetor.business.databinding.ActivitySearchBinding
import com.quadetor.business.databinding.LayoutCommonLoadErrorBinding
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.keepdata.search.SearchHintResult
import com.quadetor.business.loading.hideBookLoading
import com.quadetor.business.loading.setLoadingBackgroundColor
import com.quadetor.business.loading.showLoading
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.business.widget.CustomTextViewGroup
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//搜索页面
class SearchActivity : BaseBindingActivity<ActivitySearchBinding>(), View.OnClickListener, BaseAdapter.OnItemClickListener{
    private var hotSearchAdapter: HotSearchAdapter?=null
    private var searchHintsAdapter: SearchHintsAdapter?=null
    private var searchResultAdapter: SearchResultAdapter?=null
    private var loadErrorBinding: LayoutCommonLoadErrorBinding?=null
    /**
     * Pending debounced hint request; every text change cancels it and starts a new one, so only
     * input left unchanged for 800 ms reaches searchHint.
     */
    private var searchJob: Job?=null
    /**
     * Delayed error display; each new uiState cancels it, so a state arriving within 500 ms of
     * ERROR replaces it before the error view appears.
     */
    private var errorJob: Job?=null
    /**
     * Obtained through ViewModelProvider with this activity as owner, so the model and its state
     * outlive configuration changes.
     */
    val viewModel: SearchModel by lazy { ViewModelProvider(this)[SearchModel::class.java] }
    var informationFrom: String = ""

    companion object {
        /**
         * A non-Activity context such as an Application has no task to join, so
         * FLAG_ACTIVITY_NEW_TASK is required there or startActivity fails.
         */
        fun launchSearch(context: Context, from:String) {
            val intent = Intent(context, SearchActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Must match the key read in initView.
            intent.putExtra("INFORMATION_FROM", from)
            context.startActivity(intent)
        }
    }

    /**
     * On a press outside the focused EditText, hides the keyboard and clears focus; the event is
     * still passed on, so the tapped view receives it as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null) {
                if (view is EditText) {
                    val location = IntArray(2)
                    view.getLocationInWindow(location)
                    val left = location[0]
                    val top = location[1]
                    val bottom = top + view.height
                    val right: Int = left + view.getWidth()
                    // Bounds are exclusive: with the field at left 40, top 100 and size 600x80, a
                    // press at y 200 lies below bottom 180 and hides the keyboard, while y 150
                    // keeps it.
                    if (!(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)) {
                        KeyboardUtils.hideSoftInput(view)
                        if (view is EditText) {
                            view.clearFocus()
                        }
                    }

                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getBinding(inflater: LayoutInflater): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(inflater)
    }

    override fun initView() {
        // getStringExtra can return null and Kotlin's toString on null gives the text "null", so a
        // launch without the extra stores that text.
        intent.getStringExtra("INFORMATION_FROM").toString().also { informationFrom = it }
        // Both requests run once at start; their results arrive through the hotSearchLiveData and
        // searchHistoryLiveData observers below.
        viewModel.requestHotSearchVm()
        viewModel.queryUserSearchHistory()
        // collect never returns while the activity lives, so this coroutine is dedicated to
        // rendering; launch returns at once and the rest of initView still runs.
        lifecycleScope.launch{
            viewModel.uiState.collect{
                // Every state first hides all four content containers and the error view, so at most
                // one is visible after each update. A pending delayed error display is dropped.
                errorJob?.cancel()
                hideResultViews()
                if(it == SearchState.LOADING){
                    //加载状态
                    binding.rootLoading.run {
                        this.visible()
                        showLoading()
                        setLoadingBackgroundColor(Color.WHITE)
                    }
                }else if(it == SearchState.ERROR){
                    // Launched in the collecting coroutine's scope, so it is cancelled with the
                    // activity as well as by the next state.
                    errorJob = launch {
                        delay(500)
                        binding.rootLoading.run {
                            this.gone()
                            hideBookLoading()
                        }
                        // A ViewStub can be inflated only once, so the first error inflates it and
                        // caches the binding; later errors only make the cached root visible
                        // again.
                        if(loadErrorBinding == null){
                            val view = binding.loadError.inflate()
                            loadErrorBinding = LayoutCommonLoadErrorBinding.bind(view)
                        }else{
                            loadErrorBinding!!.root.visible()
                        }
                        // A new retry listener is attached on every error display, replacing the
                        // previous one.
                        loadErrorBinding!!.clRetry.setOnClickListener(LoadErrorRetryListener(this@SearchActivity, loadErrorBinding!!))
                    }
                }else if(it == SearchState.NORMAL){
                    binding.rootLoading.run {
                        this.gone()
                        hideBookLoading()
                    }
                    binding.notStartSearchContainer.visible()
                }else if(it == SearchState.SEARCH_HINT){
                    binding.rootLoading.run {
                        this.gone()
                        hideBookLoading()
                    }
                    binding.rvSearchTip.visible()
                }else if(it == SearchState.RESULT){
                    binding.rootLoading.run {
                        this.gone()
                        hideBookLoading()
                    }
                    binding.searchResultSrl.visible()
                }else if(it == SearchState.EMPTY_RESULT){
                    binding.rootLoading.run {
                        this.gone()
                        hideBookLoading()
                    }
                    binding.emptySearchContainer.run {
                        visible()
                        // The empty-result tip quotes the current trimmed text of the search box.
                        val searchKey = binding.edSearch.text.toString().trim()
                        setEmptyTips(searchKey)
                    }
                }
            }
        }

        // Only the hide event (height 0) acts: an empty box returns to the not-started view,
        // otherwise the hint list is shown again.
        KeyboardUtils.registerSoftInputChangedListener(ActivityUtils.getTopActivity(),
            object : KeyboardUtils.OnSoftInputChangedListener {
                override fun onSoftInputChanged(height: Int) {
                    if (height > 0) { //show
                    } else { // 0 hide
                        if (binding.edSearch.text.isNullOrEmpty()) {
                            viewModel.showNoStartSearchContainer()
                        } else {
                            viewModel.showSearchHintList()
                        }
                    }
                }

            })

        binding.titleBar.backBtn.setOnClickListener(this)
        binding.searchHistory.searchClear.setOnClickListener {
            viewModel.deleteAllUserSearchHistory()
        }
        // The null checks keep hot-search and hint adapters from being recreated if initView runs
        // again.
        if(hotSearchAdapter == null){
            hotSearchAdapter = HotSearchAdapter(this)
            hotSearchAdapter?.setOnItemClickListener(this)
            binding.rvHotSearch.adapter = hotSearchAdapter
        }
        if(searchHintsAdapter == null){
            searchHintsAdapter = SearchHintsAdapter(this)
            searchHintsAdapter?.setOnItemClickListener(this)
            binding.rvSearchTip.adapter = searchHintsAdapter
        }

        //结果
        binding.searchResultSrl.setEnableRefresh(false)
        // Pull-to-refresh is disabled above; the result list only grows through load-more.
        searchResultAdapter = SearchResultAdapter(this)
        searchResultAdapter?.setOnItemClickListener(this)
        binding.searchResultRv.adapter = searchResultAdapter
        binding.searchResultSrl.setOnLoadMoreListener {
            viewModel.loadMoreSearch()
        }


        viewModel.hotSearchLiveData.observe(this){
            hotSearchAdapter?.run {
                // Only the bookDetails list of the hot-search response is shown; it may be null.
                setData(it?.bookDetails)
            }
        }
        // A non-empty hint list is shown immediately; an empty or null one asks the model for the
        // no-hint state.
        viewModel.searchHintsResultState.observe(this){
            if(!it.isNullOrEmpty()){
                searchHintsAdapter?.setData(it)
                viewModel.showSearchHintList()
            }else{
                viewModel.showNoSearchHintList()
            }
        }
        // A first page replaces the list only when it has items, then loadMoreSearch is requested
        // in every case, including an empty page.
        viewModel.searchResultStateLiveData.observe(this){
            if(!it.isNullOrEmpty()){
                searchResultAdapter?.setData(it)
            }
            viewModel.loadMoreSearch()
        }
        viewModel.searchResultMoreLiveData.observe(this){
            // Ends the load-more footer before appending, so the footer stops even when the page
            // is empty.
            binding.searchResultSrl.finishLoadMore()
            if(!it.isNullOrEmpty()){
                searchResultAdapter?.addData(it)
            }
        }
        // True ends paging with the no-more-data footer; false with no items in the adapter
        // switches to the empty-result view, and false with items does nothing.
        viewModel.mSearchResultLoadMore.observe(this){
            if(it!!){
                binding.searchResultSrl.finishLoadMoreWithNoMoreData()
                return@observe
            }
            if(searchResultAdapter?.itemCount == 0){
                viewModel.showEmptySearchContainer()
            }
        }
        viewModel.searchHistoryLiveData.observe(this){
            binding.searchHistory.run {
                // Without history the whole history block is hidden.
                if(it.isNullOrEmpty()){
                    root.gone()
                    return@observe
                }
                root.visible()
                val words = it.toMutableList()
                historyTag.run {
                    // The tag listener is set again on each history update. interceptHint is set
                    // before setText because setText fires afterTextChanged, which schedules a
                    // hint request for the same text.
                    setOnTagClick(object : CustomTextViewGroup.OnTagClick {
                        override fun onSelectTag(tagStr: String) {
                            viewModel.interceptHint = true
                            binding.edSearch.setText(tagStr)
                            performSearch()
                        }
                    })
                    setDataList(words)
                }
            }
        }
        binding.edSearch.run {
            isFocusable = true
            setOnEditorActionListener(SearchEditorActionListener(this@SearchActivity))
            addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Example: typing "ab" then "abc" within 800 ms cancels the first job, so only
                // searchHint("abc") runs; an emptied box still schedules searchHint with "".
                override fun afterTextChanged(s: Editable?) {
                    val searchKey = binding.edSearch.text.toString().trim()
                    // The adapter gets the current input at once, before the debounced request
                    // finishes.
                    searchHintsAdapter?.inputValue = searchKey
                    searchJob?.cancel()
                    searchJob = lifecycleScope.launch {
                        delay(800)
                        viewModel.searchHint(searchKey)
                    }
                }

            })
            // Gaining focus applies the same choice as the keyboard-hide listener: empty box gives
            // the not-started view, otherwise the hint list.
            setOnFocusChangeListener { view, b ->
                if(b){
                    if(binding.edSearch.text.isNullOrEmpty()){
                        viewModel.showNoStartSearchContainer()
                    }else{
                        viewModel.showSearchHintList()
                    }
                }
            }
        }
    }
    /**
     * Input that is empty or only whitespace starts no search; the trimmed text is what gets
     * searched.
     */
    fun performSearch() {
        val searchKey = binding.edSearch.text.toString().trim()
        if(searchKey.isNotEmpty()){
            viewModel.inputSearch(searchKey)
        }
    }

     fun hideResultViews(){
         binding.notStartSearchContainer.gone()
         binding.rvSearchTip.gone()
         binding.searchResultSrl.gone()
         binding.emptySearchContainer.gone()
         // The error binding stays null until the first error is shown, hence the safe call.
         loadErrorBinding?.root?.gone()
    }

    /**
     * Only the back button is registered with this listener, and it closes the screen.
     */
    override fun onClick(view: View) {
        if(view == binding.titleBar.backBtn){
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any debounced hint request still waiting.
        searchJob?.cancel()
        searchJob = null
        KeyboardUtils.hideSoftInput(binding.edSearch)
    }

    /**
     * The list is identified by comparing the RecyclerView instance, and each branch casts the
     * item to that adapter's type. If readerService is null nothing opens and the activity stays.
     */
    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        if(recyclerView == binding.rvSearchTip){
            readerService?.let { service ->
                searchHintsAdapter?.let { adapter ->
                    service.startReadPage((adapter.getItem(position) as SearchHintResult).bookId, "search_hint")
                    finish()
                }
            }
        }else if(recyclerView == binding.rvHotSearch){
            readerService?.let { service ->
                hotSearchAdapter?.let { adapter ->
                    service.startReadPage((adapter.getItem(position) as BookDetail).bookId, "hot_search")
                    finish()
                }
            }
        }else if(recyclerView == binding.searchResultRv){
            readerService?.let { service ->
                searchResultAdapter?.let { adapter ->
                    service.startReadPage((adapter.getItem(position) as BookDetail).bookId, "search_result")
                    finish()
                }
            }
        }
    }

    /**
     * All setup happens in initView.
     */
    override fun initData() {}
}
