/*
 * Binds a list of BookDetail items to rows that show a cover, a name and up to six tag labels, and
 * hands the tapped item to the itemClick lambda supplied by the owner. Rows are inflated from
 * LayoutReadExitRecItemBinding. Each bind rewrites every view, so a recycled row keeps nothing
 * from its previous book.
 */
package com.quadetor.business.component.dialog.read.exit

import com.quadetor.business.tools.loadUrl
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.base.base.BaseRvBindingViewHolder
import com.quadetor.business.databinding.LayoutReadExitRecItemBinding
import com.quadetor.business.keepdata.BookDetail
import com.quadetor.business.tools.invisible
import com.quadetor.business.tools.visible

class ReadExitRecAdapter(val itemClick: (BookDetail) -> Unit) :
    BaseRvAdapter<BookDetail,
            ReadExitRecAdapter.ViewHolder>() {

    companion object {
        const val REFRESH_BACKGROUND = "REFRESH_BACKGROUND"
    }

    inner class ViewHolder(binding: LayoutReadExitRecItemBinding) :
        BaseRvBindingViewHolder<LayoutReadExitRecItemBinding>(
            binding
        )

    override fun areAdapterItemsTheSame(oldItem: BookDetail, newItem: BookDetail): Boolean {
        return false
    }

    override fun areAdapterContentsTheSame(oldItem: BookDetail, newItem: BookDetail): Boolean {
        return false
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, data: BookDetail) {
        holder.binding.apply {
            bookCover.loadUrl(data.cover)
            bookName.text = data.bookName

            // Null tags become an empty list, which hides all six labels.
            data.tags.orEmpty().let { tags ->

                run {
                    // Labels fill in order, and tags past the sixth are dropped; for example,
                    // three tags fill the first three labels and make the other three invisible.
                    listOf(
                        tagFirst,
                        tagSecond,
                        tagThirdly,
                        tagFourthly,
                        tagFifth,
                        tagSix
                    ).forEachIndexed { pos, textView ->

                        if (pos < tags.size) {
                            textView.text = tags[pos]
                            textView.visible()
                        } else {
                            // This is needed because rows are recycled; without it, a label would
                            // keep a tag from an earlier book.
                            textView.invisible()
                        }

                    }
                }
            }

            // The listener is set on every bind so that the lambda captures the book now in this
            // row.
            root.setOnClickListener {
                itemClick.invoke(data)
            }
        }
    }

    override fun onBindViewHolderPayload(
        holder: ViewHolder,
        position: Int,
        payload: Any,
        data: BookDetail
    ) {
        if (payload == REFRESH_BACKGROUND) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutReadExitRecItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }
}
