/*
 * Reader page holder whose onMeasure posts a MultiTaskRunnable onto the chapter content view's
 * message queue, so the work runs later rather than inline. The runnable gets this holder, its
 * binding and that view.
 */
package com.quadetor.read.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.tasks.MultiTaskRunnable
import com.quadetor.base.tool.logE
import com.quadetor.read.adapter.ReadingStyleListener
import com.quadetor.read.databinding.LayoutReadingHorizontalItemBinding
import com.quadetor.read.records.ReaderContext
import com.quadetor.read.records.readingSetting

class MeasureViewHolder(
    val binding: LayoutReadingHorizontalItemBinding,
    val readerContext: ReaderContext
) : RecyclerView.ViewHolder(binding.root), ReadingStyleListener {

    init {
        // The background is set once at construction.
        binding.root.setBackgroundResource(readingSetting.readerBackground)
        // Bound as a page's chapter bar is (its status-bar padding), so the content area measured here is a page's.
        binding.chapterBarFl.onBindData("")
    }

    fun onMeasure() {
        logE(">>> [应用屏幕测量] onMeasure ", "衔接页耗时测试")
        binding.chapterContent.post(MultiTaskRunnable(
            this,
            15,
            binding.chapterContent,
            binding,
        ))
    }

    /**
     * Because the background is set only in init, style changes do not repaint this holder.
     */
    override fun refreshBackground() {
    }
}
