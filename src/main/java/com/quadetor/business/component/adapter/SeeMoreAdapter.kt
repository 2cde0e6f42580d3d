/*
 * Lists BookDetail entries with one item layout and two holder kinds, chosen by the constructor's
 * enterType. When enterType is 4, every holder is a ColumnViewHolder that shows the title, cover
 * and description and sends root clicks through MultiTypeClickListener. Any other value yields
 * TagViewHolders, which onBindViewHolder leaves unbound.
 */
package com.quadetor.business.component.adapter

import com.quadetor.business.tools.loadUrl
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.base.BaseRvAdapter
import com.quadetor.business.databinding.LayoutItemRecommedDetailBinding
import com.quadetor.business.keepdata.BookDetail

class SeeMoreAdapter(private val enterType: Int = 4) :
    BaseRvAdapter<BookDetail, RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Passed as the position to MultiTypeClickListener for every ColumnViewHolder, whatever
         * row the holder shows.
         */
        const val DEFAULT_POSITION = 0
    }


    override fun areAdapterContentsTheSame(
        oldItem: BookDetail,
        newItem: BookDetail
    ): Boolean {
        // Returning false here and in areAdapterItemsTheSame means no two items are ever reported
        // as the same or unchanged.
        return false
    }

    override fun areAdapterItemsTheSame(
        oldItem: BookDetail,
        newItem: BookDetail
    ): Boolean {
        return false
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // enterType is fixed for the adapter's life, so all holders it creates are of one kind;
        // viewType is not consulted.
        return if (enterType == 4) {
            ColumnViewHolder(
                LayoutItemRecommedDetailBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

        } else {
            TagViewHolder(
                LayoutItemRecommedDetailBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
            )
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, data: BookDetail
    ) {
        // The returned view type is not used. Only holders built when enterType is 4 are bound;
        // other holders are skipped.
        getItemViewType(position)
        (holder as? ColumnViewHolder)?.bingSeeMoreData(data)
    }

    inner class ColumnViewHolder(
        private val binding: LayoutItemRecommedDetailBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(MultiTypeClickListener(DEFAULT_POSITION,this@SeeMoreAdapter,this@ColumnViewHolder))
        }

        /**
         * Called on every bind, so a recycled holder has its title, cover and description replaced
         * with the current book's.
         */
        fun bingSeeMoreData(book: BookDetail) {
            binding.bookTitle.text = book.bookName
            binding.recommendDetailCover.loadUrl(
                book.cover
            )
            binding.bookDescription.text = book.description
        }
    }

    inner class TagViewHolder(
        binding: LayoutItemRecommedDetailBinding
    ) :
        RecyclerView.ViewHolder(binding.root)
}
