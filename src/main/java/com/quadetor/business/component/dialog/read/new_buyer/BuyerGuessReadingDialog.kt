/*
 * Popup that presents one attribution book's cover, name, description, author and tags, and
 * reports display and click events for it. The book comes in through the constructor; initData
 * fills the views, and initView records the display and wires both buttons to onClick, which
 * forwards the choice to the listener given through setListener.
 */
package com.quadetor.business.component.dialog.read.new_buyer

import com.quadetor.business.tools.loadUrl
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseVBDialogFragment
import com.quadetor.business.databinding.DialogBuyerGuessReadingBinding
import com.quadetor.business.keepdata.read.AttributionBook

class BuyerGuessReadingDialog(
    private val attributionBook: AttributionBook? = null
) : BaseVBDialogFragment<DialogBuyerGuessReadingBinding>(),
    View.OnClickListener {

    private var listener: IBuyerGuessReadingListener? = null

    override fun animationRes(): Int {
        return AnimAction.ANIM_SCALE
    }

    override fun initData() {
        // With no book every view keeps its layout content and the tag list gets no adapter.
        attributionBook?.let {
            val bookDetail = it.bookDetail
            binding.icBookCover.loadUrl(bookDetail?.cover)
            binding.tvBookName.text = bookDetail?.bookName
            binding.tvBookDescription.text = bookDetail?.descFirstRecommend()
            binding.tvRole.text = bookDetail?.authorName

            adapter = BuyerGuessReadingAdapter()
            binding.rvTags.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = this@BuyerGuessReadingDialog.adapter
            }
            // Tags show in one horizontal row; a null list leaves the row empty.
            val tags = bookDetail?.tags
            if (tags != null) {
                adapter?.submitList(tags)
            }
        }
    }

    private var adapter: BuyerGuessReadingAdapter? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        uploadGuessReadDisplay(attributionBook?.bookDetail?.bookId)

        binding.close.setOnClickListener(this)
        binding.rlReadNow.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Read now only tracks and notifies the listener, so the dialog stays open unless the
        // listener closes it; close dismisses first, then reports onClose. With no listener set,
        // both callbacks are skipped.
        if (v == binding.rlReadNow) {
            uploadGuessReadClick(attributionBook?.bookDetail?.bookId)
            listener?.onReadNow(attributionBook?.bookDetail?.bookId)
        } else if (v == binding.close) {
            dismiss()
            listener?.onClose()
        }
    }

    fun setListener(listener: IBuyerGuessReadingListener) {
        this.listener = listener
    }
}
