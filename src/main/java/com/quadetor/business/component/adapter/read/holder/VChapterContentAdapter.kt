/*
 * Binds each VChapterEntity's content into a TextView inflated from layout_v_chapter_content_item,
 * one row per entry of data. All rows share a single layout and view type. Image and ad entries
 * therefore bind their content field, which is empty by default.
 */
package com.quadetor.business.component.adapter.read.holder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadetor.business.R

class VChapterContentAdapter(private val activity: Activity, val data: ArrayList<VChapterEntity>) : RecyclerView.Adapter<VChapterContentAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.textView.text = item.content
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.text_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(activity.layoutInflater.inflate(R.layout.layout_v_chapter_content_item, parent, false))
    }
}
