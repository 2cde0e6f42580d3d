package com.quadetor.novel.component.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.base.BaseBindingFragment
import com.quadetor.business.arouter.appService
import com.quadetor.business.component.ui.general.InboxActivity
import com.quadetor.business.component.ui.me.qa.QAActivity
import com.quadetor.business.tools.me.startJoin
import com.quadetor.novel.component.FeedBackActivity
import com.quadetor.novel.component.SettingActivity
import com.quadetor.novel.databinding.FragmentMeBinding
import com.quadetor.novel.listener.IBaseHomeFragmentPager
import com.quadetor.novel.viewmodel.MeViewModel
import kotlinx.coroutines.launch

class MeFragment : BaseBindingFragment<FragmentMeBinding>(), View.OnClickListener, IBaseHomeFragmentPager {
    val viewModel by viewModels<MeViewModel>()
    override fun currentShowFragment(): String {
        return "me"
    }

    companion object {
        fun newInstance(): MeFragment {
            return MeFragment()
        }
    }

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMeBinding {
        return FragmentMeBinding.inflate(inflater)
    }

    /**
     * Listeners are attached once, on the first resume only.
     */
    override fun onFirstResume() {
        binding.earnRewardsItem.setOnClickListener(this)
        binding.inboxItem.setOnClickListener(this)
        binding.joinOurCommunityItem.setOnClickListener(this)
        binding.qaItem.setOnClickListener(this)
        binding.feedbackItem.setOnClickListener(this)
        binding.settingItem.setOnClickListener(this)
    }

    override fun loadData() {
        viewModel.userInfoLiveData.observe(this) { MeFragmentCallback(this, 0).invoke(it) }
        viewModel.unreadMessageLive.observe(this) { binding.inboxItem.showNotification(it) }

        // Only the first entry is shown; an empty list leaves the inbox item unchanged.
        viewModel.inboxNotificationList.observe(this) { list ->
            list.firstOrNull()?.let { detail ->
                binding.inboxItem.showInboxNotificationDetail(detail)
                binding.inboxItem.setOnDetailListener(MeInboxDetailListener(detail, this))
                // Runs in the fragment's lifecycle scope, so the state update is cancelled if the
                // fragment is destroyed before it finishes.
                lifecycleScope.launch {
                    viewModel.updateNotificationState(detail)
                }
            }
        }
    }

    override fun onClick(v: View) {
        // A view not matched here is ignored.
        when (v) {
            binding.earnRewardsItem -> {
                // With no app service available, the tap does nothing.
                appService?.launchReward(requireActivity())
            }

            binding.joinOurCommunityItem -> {
                startJoin(requireActivity())
            }

            binding.inboxItem -> {
                // Clears the badge and the shown detail before opening the inbox, so the item
                // reads as seen when the user comes back.
                binding.inboxItem.showNotification(0)
                binding.inboxItem.showInboxNotificationDetail(null)
                InboxActivity.launchInbox(requireActivity(), "MeFragment inbox")
            }

            binding.qaItem -> {
                ActivityUtils.startActivity(QAActivity::class.java)
            }

            binding.feedbackItem -> {
                FeedBackActivity.launchFeedBackActivity(requireActivity(), "me")
            }

            binding.settingItem -> {
                ActivityUtils.startActivity(SettingActivity::class.java)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from any opened screen reloads notifications and user
        // info.
        viewModel.requestNotifications()
        viewModel.updateUserInfo()
    }

    override fun restartAppToRefresh() {

    }
}
