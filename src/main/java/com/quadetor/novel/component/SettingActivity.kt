/*
 * Shows the settings list and, for third-party logged-in users, a logout button. Tapping the
 * button opens LogOutDialog. SettingActivityCallback serves as both the dialog listener and the
 * LogoutManager listener, so confirming in the dialog starts the logout and a successful logout
 * finishes this page.
 */
package com.quadetor.novel.component

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadetor.base.base.BaseDialog
import com.quadetor.business.R
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.component.dialog.login.LogOutDialog
import com.quadetor.business.component.ui.login.LogoutManager
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.visible
import com.quadetor.novel.component.adapter.SettingAdapter
import com.quadetor.novel.databinding.LayoutSettingBinding

/**
 * 设置页：SettingAdapter 的设置项；三方登录用户显示退出登录。
 */
class SettingActivity : BaseBindingActivity<LayoutSettingBinding>() {

    override fun getBinding(inflater: LayoutInflater): LayoutSettingBinding {
        return LayoutSettingBinding.inflate(inflater)
    }

    override fun initView() {
        // The back button is wired through FinishActivityClickListener with code 1.
        binding.titleBar.backBtn.setOnClickListener(FinishActivityClickListener(this, 1))
        binding.settingRv.layoutManager = LinearLayoutManager(this)
        binding.settingRv.adapter = SettingAdapter()
        binding.logoutBtn.setOnClickListener {
            LogOutDialog.Builder(this)
                .setContentTip(R.string.setting_logout_tip)
                .setLeftText(R.string.setting_logout_log_out)
                .setRightText(R.string.setting_logout_cancel)
                .setListener(SettingActivityCallback(this))
                .show()
        }
    }

    override fun initData() {
        // A null login info, or a login that is not third-party, hides the button.
        if (userLoginInfo?.isThirdPlatform() == true) binding.logoutBtn.visible() else binding.logoutBtn.gone()
    }

    /**
     * 退出登录：成功后回到新的匿名账户并关闭设置页。
     */
    class SettingActivityCallback(private val activity: SettingActivity) : LogOutDialog.OnLogOutListener,
        LogoutManager.LogoutListener {
        override fun onLogOut(dialog: BaseDialog?) {
            // Passes false and this callback object to LogoutManager, which then reports back
            // through logoutSuccess or logoutFailed.
            LogoutManager.logout(activity, false, this)
        }

        override fun logoutSuccess() {
            // Only a successful logout closes the page.
            activity.finish()
        }

        /**
         * A failed logout leaves the settings page open and does nothing else here.
         */
        override fun logoutFailed() {
        }
    }
}
