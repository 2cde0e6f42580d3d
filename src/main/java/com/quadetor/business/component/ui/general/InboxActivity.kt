package com.quadetor.business.component.ui.general

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.base.tool.logE
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.component.adapter.inbox.InboxFragmentAdapter
import com.quadetor.business.component.model.InboxViewModel
import com.quadetor.business.databinding.ActivityInboxBinding

/**
 * 站内信
 */
class InboxActivity : BaseBindingActivity<ActivityInboxBinding>() {

    private val viewModel: InboxViewModel by lazy {
        InboxViewModel()
    }

    private lateinit var mInboxFragmentAdapter: InboxFragmentAdapter

    override fun getBinding(inflater: LayoutInflater): ActivityInboxBinding {
        return ActivityInboxBinding.inflate(inflater)
    }

    override fun initData() {
        viewModel.unreadMessageCount.observe(this) { InboxTabPointCallback(this, 0).invoke(it) }
        viewModel.unreadNotificationCount.observe(this) { InboxTabPointCallback(this, 1).invoke(it) }
        LiveDataBus.observeInt("ME_INBOX_TAB_SWATCH_MESSAGE_RED_HINT", this, InboxTabPointObserver(this, 0))
        LiveDataBus.observeInt(
            "ME_INBOX_TAB_SWATCH_NOTIFICATION_RED_HINT",
            this,
            InboxTabPointObserver(this, 1)
        )
    }

    override fun initView() {
        (binding as ActivityInboxBinding).run {
            // 给 TabLayout 绑定 ViewPager2
            tabLayout.bindInboxViewPager(inboxContainerVp)
            // 设置 InboxActivity 页面的适配器
            mInboxFragmentAdapter = InboxFragmentAdapter(this@InboxActivity)
            // Retains up to two pages on each side of the current one instead of releasing them
            // when off screen.
            inboxContainerVp.offscreenPageLimit = 2
            // 禁止用户滑动切页
            inboxContainerVp.isUserInputEnabled = false
            inboxContainerVp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            inboxContainerVp.adapter = mInboxFragmentAdapter
            inboxContainerVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Page 0 maps to the notification tab and page 1 to the message tab; other
                    // positions leave the tab bar unchanged.
                    when (position) {
                        0 -> {
                            (binding as ActivityInboxBinding).tabLayout.selectNotification()
                        }
                        1 -> {
                            (binding as ActivityInboxBinding).tabLayout.selectMessage()
                        }
                    }
                }

            })
            // Must run after the adapter is created: the range check reads its itemCount, and the
            // lateinit field throws before assignment.
            selectTabFromIntent(intent)
            viewModel.checkUnNotification()
            titleBar.backBtn.setOnClickListener {
                finish()
            }
        }
    }

    private fun selectTabFromIntent(intent: Intent?) {
        intent ?: return
        // A missing extra yields -1, which the range check below turns into a no-op.
        val tabIndex = intent.getIntExtra("TAB_TYPE", -1)
        if (tabIndex < 0 || tabIndex >= mInboxFragmentAdapter.itemCount) {
            return
        }
        when (tabIndex) {
            0 -> (binding as ActivityInboxBinding).tabLayout.selectNotification()
            1 -> (binding as ActivityInboxBinding).tabLayout.selectMessage()
            else -> logE("站内信 跳转InboxActivity Tab 的意图无法解析，tabIndex = $tabIndex")
        }
    }

    /**
     * When an existing instance receives a new intent, the tab it names is selected again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        selectTabFromIntent(intent)
    }

    companion object {
        fun launchInbox(context: Context, from: String) {
            val intent = Intent(context, InboxActivity::class.java)
            // Starting an activity from a non-Activity context requires a new task.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("INFORMATION_FROM", from)
            context.startActivity(intent)
        }

        /**
         * tab uses the same numbering as selectTabFromIntent, 0 notifications and 1 messages;
         * out-of-range values are ignored on arrival.
         */
        fun launchInboxTab(context: Context, tab: Int) {
            val intent = Intent(context, InboxActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("TAB_TYPE", tab)
            context.startActivity(intent)
        }
    }
}
