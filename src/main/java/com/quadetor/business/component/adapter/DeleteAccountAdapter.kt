/*
 * Shows a fixed four-row list in a RecyclerView, where each row pairs a title string with its
 * explanation string from app resources. Both lists are filled once when the adapter is built and
 * are matched by index. onCreateViewHolder inflates the item binding, and onBindViewHolder writes
 * titles[position] and explains[position] into it.
 */
package com.quadetor.business.component.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.business.R
import com.quadetor.business.databinding.LayoutDeleteAccountItemBinding
import com.quadetor.business.tools.appString

class DeleteAccountAdapter : RecyclerView.Adapter<DeleteAccountAdapter.ViewHolder>() {

    /**
     * The title at index i belongs with the explanation at index i in explains, so both lists must
     * keep the same order.
     */
    private val titles = ArrayList<String>().apply {
        add(appString(R.string.delete_account_1))
        add(appString(R.string.delete_account_2))
        add(appString(R.string.delete_account_3))
        add(appString(R.string.delete_account_4))
    }

    private val explains = ArrayList<String>().apply {
        add(appString(R.string.delete_account_1_explain))
        add(appString(R.string.delete_account_2_explain))
        add(appString(R.string.delete_account_3_explain))
        add(appString(R.string.delete_account_4_explain))
    }

    override fun getItemCount(): Int {
        // The row count comes from titles alone, so explains needs at least as many entries or
        // binding a row throws IndexOutOfBoundsException.
        return titles.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val title = titles[position]
        val content = explains[position]
        val binding = holder.binding
        binding.deleteTitle.text = title
        binding.deleteContent.text = content
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutDeleteAccountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: LayoutDeleteAccountItemBinding) : RecyclerView.ViewHolder(binding.root)
}
