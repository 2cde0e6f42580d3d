/*
 * A rounded white card that shows one classification as a titled single-column book list. setData
 * stores the classification and tab proxy, fills the list and registers this card as its click
 * listener. The more link is shown only when there are more than six books. onClick later uses the
 * stored classification and proxy for the tracking event and to open the reader.
 */
package com.quadetor.novel.component.fragment.container

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.listener.DiscoverBookOnClickListener
import com.quadetor.business.module.ClassificationsInfo
import com.quadetor.business.track.app.uploadFirstPageClick
import com.quadetor.novel.R
import com.quadetor.novel.databinding.LayoutSingleColumnBinding
import com.quadetor.novel.listener.ITabFragmentProxy
import com.quadetor.read.components.read.ReaderActivity

/**
 * @FileName:SingleColumnContainer
 */
class SingleColumnContainer(context: Context) : ConstraintLayout(context), DiscoverBookOnClickListener<BookDetail> {

    /**
     * Inflation attaches the layout to this view, and the init block uses the binding, so
     * inflation happens during construction.
     */
    val mBinding: LayoutSingleColumnBinding by lazy {
        LayoutSingleColumnBinding.inflate(LayoutInflater.from(context), this)
    }

    private var mData: ClassificationsInfo? = null

    private var mProxy: ITabFragmentProxy? = null

    init {
        setBackgroundResource(R.drawable.bg_ffffff_crn10)

        mBinding.moreLl.setOnClickListener {

        }
    }


    fun setData(data: ClassificationsInfo, proxy: ITabFragmentProxy?) {
        mData = data
        mProxy = proxy
        mBinding.apply {
            columnName.text = data.classificationName
            rvSingleColum.refreshData(data.bookDetails)
            rvSingleColum.setOnClickListener(this@SingleColumnContainer)
            // With six books or fewer, the more link is hidden.
            moreLl.visibility = if (data.bookDetails.size > 6) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(position: Int, item: List<BookDetail>) {
        // position must be a valid index into item, otherwise this throws.
        val bookInfo = item[position]
        val currentTag = mProxy?.getCurrentPageName().toString()
        uploadFirstPageClick(bookInfo, mData?.classificationName ?: "", currentTag, "first_page")
        // A missing classification name shows as "null" here, while the tracking call above gets
        // an empty string.
        val query = "${currentTag}_${mData?.classificationName}"
        ReaderActivity.launchReadActivity(context, query, bookInfo.bookId)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
