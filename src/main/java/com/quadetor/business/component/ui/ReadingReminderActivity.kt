/*
 * Hilt-injected reading reminder screen that sets up its chrome: a status-bar spacer, a refresh
 * layout with pull-to-refresh and load-more turned off, and a back button that finishes the
 * activity.
 */
package com.quadetor.business.component.ui

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.quadetor.business.component.model.ReadingReminderViewModel
import com.quadetor.business.databinding.ActivityReadingReminderBinding
import com.quadetor.business.tools.inflateStatusBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReadingReminderActivity : Hilt_ReadingReminderActivity<ActivityReadingReminderBinding>() {

    companion object {
        const val DEFAULT_INT = 0
    }

    private val viewModel: ReadingReminderViewModel by viewModels()

    override fun getBinding(inflater: LayoutInflater): ActivityReadingReminderBinding {
        return ActivityReadingReminderBinding.inflate(inflater)
    }

    override fun initView() {
        val binding = binding as ActivityReadingReminderBinding
        binding.topSpace.inflateStatusBar()
        // With both gestures turned off, the refresh layout only serves as a container.
        binding.srlRefreshView.setEnableRefresh(false)
        binding.srlRefreshView.setEnableLoadMore(false)
        binding.titleBar.backBtn.setOnClickListener { finish() }
    }

    override fun initData() {

    }

    /**
     * The topSpace spacer filled in initView already reserves the status-bar area.
     */
    override fun needSetFitsSystemWindows(): Boolean = false

}
