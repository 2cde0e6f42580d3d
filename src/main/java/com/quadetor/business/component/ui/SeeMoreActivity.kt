/*
 * Opens a screen that shows a column of books under a title taken from the launch intent. The
 * companion builds or starts the intent, and initView reads its extras and keeps the title.
 * initData applies that title and starts collecting column info from the view model in the
 * activity's lifecycle scope.
 */
package com.quadetor.business.component.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.quadetor.business.component.model.SeeMoreViewModel
import com.quadetor.business.databinding.ActivityCommonDiscoverBinding
import com.quadetor.business.keepdata.BookDetail
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SeeMoreActivity : Hilt_SeeMoreActivity<ActivityCommonDiscoverBinding>(){

    companion object {

        const val DEFAULT_POSITION = 0
        /**
         * Puts only the page source into the intent. The other extras are absent, so initView
         * falls back to an empty title and a false sort flag.
         */
        fun buildSeeMoreIntent(context: Activity, pageSource: String = ""): Intent {
            val intent = Intent()
            intent.putExtra("PAGER_SOURCE", pageSource)
            intent.setClass(context, SeeMoreActivity::class.java)
            return intent
        }

        fun Context.launchSeeMoreActivity(pageSource: String = "",
                                          books: ArrayList<BookDetail>? = null,
                                          columnId: Long? = DEFAULT_POSITION.toLong(),
                                          titleBar: String? = "",
                                          enterTab: String? = "",
                                          needSort: Boolean? = false) {
            val intent = Intent(this, SeeMoreActivity::class.java)
            // Starting an activity from a non-Activity context, such as an application context,
            // requires a new task, so the flag is added only in that case.
            if (this !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("PAGER_SOURCE", pageSource)
            intent.putParcelableArrayListExtra("BOOK_DETAIL_LIST", books)
            // With the defaults, DEFAULT_POSITION gives a column id of 0L.
            intent.putExtra("COLUMN_ID", columnId)
            intent.putExtra("TITLE_BAR", titleBar)
            intent.putExtra("ENTER_SEE_MORE_TAB_NAME", enterTab)
            intent.putExtra("NEED_SORT_IC", needSort)
            startActivity(intent)
        }
    }

    private val mSeeMoreViewModel : SeeMoreViewModel by viewModels<SeeMoreViewModel>()

    private var titleText = ""

    /**
     * 初始化绑定的xml布局文件
     */
    override fun getBinding(inflater: LayoutInflater): ActivityCommonDiscoverBinding =
        ActivityCommonDiscoverBinding.inflate(inflater)

    override fun initData() {
        // titleText stays empty until initView reads TITLE_BAR, so the title shows that extra only
        // if initView has already run.
        binding.titleBar.setTitle(titleText)
        binding.titleBar.setOnClickListener(FinishClickListener(this, 3))
        lifecycleScope.launch {
            mSeeMoreViewModel.getColumInfo(0L).filterNotNull().collectLatest {

            }
        }
    }

    override fun initView() {
        val intent = this.intent.apply {
            // The class loader lets the bundle unparcel the BookDetail list read below.
            setExtrasClassLoader(BookDetail::class.java.classLoader)
        }
        // 除标题外的参数目前只读取，不使用
        intent.getStringExtra("PAGER_SOURCE")
        intent.getParcelableArrayListExtra<BookDetail>("BOOK_DETAIL_LIST")
        titleText = intent.getStringExtra("TITLE_BAR")?:""
        intent.getStringExtra("ENTER_SEE_MORE_TAB_NAME")
        intent.getBooleanExtra("NEED_SORT_IC", false)
    }
}
