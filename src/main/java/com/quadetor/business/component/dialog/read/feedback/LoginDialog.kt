/*
 * Shows a full-screen login dialog with sign-in buttons and a tip line that ends in privacy policy
 * and terms of service links. initView builds the tip text. initData attaches a
 * LoginDialogClickListener to each button. The companion object shows, hides and checks the dialog
 * by the tag "LoginDialog".
 */
package com.quadetor.business.component.dialog.read.feedback

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quadetor.base.action.AnimAction
import com.quadetor.base.base.vb_dialog.BaseDialogFragmentVB
import com.quadetor.business.R
import com.quadetor.business.databinding.DialogLoginBinding
import com.quadetor.business.tools.appColor
import com.quadetor.business.tools.appString
import login.LoginDialogClickListener
import unnamed.appendClickablePrivacyPolicy
import unnamed.appendClickableTermsOfService

class LoginDialog : BaseDialogFragmentVB<DialogLoginBinding>() {

    override fun animationRes() = AnimAction.ANIM_IOS

    override fun isFullScreen() = true

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val loggingTip = appString(R.string.login_logging_tip)

        // The privacy policy link is appended before the terms link, and both come after the tip
        // text.
        val support = SpannableStringBuilder(loggingTip)
        support.appendClickablePrivacyPolicy {}
        support.appendClickableTermsOfService {}

        binding.tvProtocolSpecification.run {
            // Without LinkMovementMethod, the TextView would not route taps to the clickable
            // spans.
            movementMethod = LinkMovementMethod.getInstance()
            text = support
            // A transparent highlight color stops the TextView from drawing a colored flash over a
            // tapped link.
            setHighlightColor(appColor(com.quadetor.base.R.color.transparent))
        }
    }

    override fun initData() {
        binding.run {
            // The listener class receives this dialog and a distinct index per view: 0 for
            // Facebook, 1 for Google and 2 for close. These numbers must stay aligned with
            // LoginDialogClickListener.
            lvFacebook.setOnClickListener(LoginDialogClickListener(this@LoginDialog, 0))
            lvGoogle.setOnClickListener(LoginDialogClickListener(this@LoginDialog, 1))
            close.setOnClickListener(LoginDialogClickListener(this@LoginDialog, 2))
        }
    }

    companion object {
        fun showLoginDialog(activity: Activity) {
            val invokeLoading = LoginDialog().apply {
                arguments = Bundle()
            }
            invokeLoading.simpleShow(activity, "LoginDialog")
        }

        @JvmStatic
        fun hideLoginDialog(activity: FragmentActivity) {
            activity.supportFragmentManager.findFragmentByTag("LoginDialog").let {
                if (it is LoginDialog) {
                    it.dismiss()
                }
            }
        }

        @JvmStatic
        fun isLoginDialog(activity: FragmentActivity): Boolean {
            // Returns false unless a LoginDialog holds the tag and is currently visible.
            return activity.supportFragmentManager.findFragmentByTag("LoginDialog").let {
                if (it is LoginDialog) {
                    it.isVisible
                } else {
                    false
                }
            }
        }
    }
}
