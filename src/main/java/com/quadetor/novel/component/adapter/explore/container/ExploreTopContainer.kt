/*
 * Fills the three top-ranked slots of an explore header inside a FrameLayout that inflates its own
 * binding. Each of the first three books sets a slot's cover, title and visibility, and attaches
 * an ExploreBookClickListener carrying the container, the book, the genre and the slot index.
 * Books past the third are ignored, and slots without a book are left untouched.
 */
package com.quadetor.novel.component.adapter.explore.container

import com.quadetor.business.tools.loadUrl
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quadetor.business.databinding.LayoutExploreTopItemBinding
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.tools.visible
import app.explore.click.ExploreBookClickListener

class ExploreTopContainer constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding: LayoutExploreTopItemBinding =LayoutExploreTopItemBinding.inflate(
        LayoutInflater.from(context), this, true)

    val mBinding: LayoutExploreTopItemBinding get() = binding


    fun init(data: MutableList<BookDetail>, genre:String?){
        // With 5 books only the first 3 are shown; with 2 books the third slot keeps whatever
        // state it had before, because no branch resets it.
        data.forEachIndexed { index, bookDetail ->
            when (index) {
                0 -> {
                    binding.bookCover1.loadUrl(bookDetail.cover)
                    binding.bookName1.text = bookDetail.bookName
                    binding.llRanking1.visible()
                    binding.llRanking1.setOnClickListener(ExploreBookClickListener(
                        this,data[DEFAULT_INDEX_OFFSET],genre,DEFAULT_INDEX_OFFSET
                    ))
                }
                1 -> {
                    binding.bookCover2.loadUrl(bookDetail.cover)
                    binding.bookName2.text = bookDetail.bookName
                    binding.llRanking2.visible()
                    binding.llRanking2.setOnClickListener(ExploreBookClickListener(this,
                        data[DEFAULT_INDEX_OFFSET + 1],genre,DEFAULT_INDEX_OFFSET + 1))
                }
                2 -> {
                    binding.bookCover3.loadUrl(bookDetail.cover)
                    binding.bookName3.text = bookDetail.bookName
                    binding.llRanking3.visible()
                    binding.llRanking3.setOnClickListener(ExploreBookClickListener(
                        this,data[DEFAULT_INDEX_OFFSET + 2],genre,DEFAULT_INDEX_OFFSET + 2
                    ))
                }
            }
        }
    }

    companion object {
        // offset for index, the index of bookCover1 is 0
        const val DEFAULT_INDEX_OFFSET = 0
    }

}
