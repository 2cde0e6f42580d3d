/*
 * Top bar of the reader page that shows the current chapter name below the status bar, with
 * colours taken from the reading settings. onBindData fills in the text and adds the status-bar
 * padding once. refreshBackground is the only place that sets the text and background colours, so
 * it has to run again after readingSetting changes theme.
 */
package com.quadetor.read.widgets.read

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.BarUtils
import com.quadetor.business.tools.appColor
import com.quadetor.read.databinding.LayourChapterBarBinding
import com.quadetor.read.records.readingSetting
import reader.clicks.ReaderClickListener

internal class ReaderChapterBarView(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    //region # 属性
    private val binding = LayourChapterBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.icReaderMission.setOnClickListener(ReaderClickListener(INITIAL_VALUE))
    }

    //endregion

    //region # 公开方法

    fun onBindData(chapterName: String) {
        binding.subChapterName.text = chapterName

        // Zero top padding is read as "not yet padded", so the status-bar height is added on the
        // first bind only and does not pile up on later binds.
        if (getPaddingTop() == INITIAL_VALUE) {
            setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        }
    }

    fun refreshBackground() {

        val setting = readingSetting
        binding.subChapterName.setTextColor(appColor(setting.exitBookDescription))

        setBackgroundColor(appColor(setting.readerBackground))
    }
    //endregion
}
