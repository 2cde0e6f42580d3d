/*
 * Shows the profile header with points, VIP state, nickname, avatar and a login hint, and opens
 * the login, subscription or transfer screen with the "me" source when those areas are tapped.
 * updateUserInfo is the refresh point. It first caches the VIP flag and end time from its
 * argument, then reads the global attribution and login holders to choose visibility, margins,
 * texts and how the avatar loads. A null argument keeps the previously cached VIP values, so the
 * display follows the last non-null info.
 */
package com.quadetor.business.widget.me

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.quadetor.business.R
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.component.ui.me.LoginActivity
import com.quadetor.business.component.ui.vip.TransferActivity
import com.quadetor.business.component.ui.vip.premium_member.PremiumMemberActivity
import com.quadetor.business.databinding.LayoutMeMemberTopViewBinding
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.login.userLoginInfo
import com.quadetor.business.tools.appDrawable
import com.quadetor.business.tools.appString
import com.quadetor.business.tools.gone
import com.quadetor.business.tools.replaceReaderEs
import com.quadetor.business.tools.setTopMargin
import com.quadetor.business.tools.toExpiredFormat
import com.quadetor.business.tools.visible

class MeMemberTopView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), View.OnClickListener {

    private val binding = LayoutMeMemberTopViewBinding.inflate(
        LayoutInflater.from(context), this@MeMemberTopView
    )

    // 是否是会员
    private var vip = false

    // 会员结束时间
    private var vipEndTime = 0L

    /**
     * This callback runs only when the view is inflated from XML, so an instance created in code
     * gets no click listeners.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.llLogin.setOnClickListener(this)
        binding.llGoSubscription.setOnClickListener(this)
        binding.tvTransfer.setOnClickListener(this)
    }

    /**
     * Views are matched by equality against the bound views, and any other view is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.llLogin -> {
                // 跳转到登录界面
                LoginActivity.launchLoginActivity(context, "me")
            }

            binding.llGoSubscription -> {
                // 跳转到会员订阅界面
                PremiumMemberActivity.launchPremiumMemberActivity(context, "me")
            }

            binding.tvTransfer -> {
                TransferActivity.launchTransferActivity(context, "me")
            }
        }
    }

    fun updateUserInfo(userInfo: UserAllInfo?) {
        if (userInfo != null) {
            binding.tvPoints.text = userInfo.points.toString()
            vip = userInfo.isVip
            vipEndTime = userInfo.vipEffectiveEndTime
        }
        // 判断是否是买量用户
        if (userAttributionInfo?.isAppBuyer() == true) {
            // 是买量的用户
            if (vip) {
                // 是vip 就隐藏会员的入口
                binding.llMember.gone()
                binding.meMemberTriangle.gone()
                // 此时控制积分的上方布局距离上方的距离
                binding.llPoints.setTopMargin(19)
            } else {
                // 不是vip
                binding.llMember.visible()
                binding.meMemberTriangle.visible()
                binding.llPoints.setTopMargin(52)
            }
        }
        // 根据当前的语言类型设置当前的title的样式
        if (getCurrentLocalLanguageOrSystem() == "es") {
            binding.meMemberPremium.setImageResource(R.drawable.ic_pm_me_title_es)
        } else {
            binding.meMemberPremium.setImageResource(R.drawable.ic_pm_me_title)
        }
        // 设置用户相关的信息
        userLoginInfo?.let { userInfo ->
            binding.userName.text = userInfo.nickName.replaceReaderEs()
            if (vip) {
                binding.meMemberVip.visible()
                binding.userAvatar.background = appDrawable(R.drawable.shape_bg_circle_fdbc43_1)
                binding.tvMeMemberPremiumTip.text = vipEndTime.toExpiredFormat()
            } else {
                binding.meMemberVip.gone()
                binding.userAvatar.background = null
                binding.tvMeMemberPremiumTip.text =
                    appString(R.string.me_user_member_premium_tip)
            }
            // 判断此用户是否是第三方用户的用户
            if (userInfo.isThirdPlatform()) {
                // 是第三方登录的用户
                binding.tvUserLoginTip.text = if (vip) {
                    appString(R.string.me_user_vip_login_tip)
                } else {
                    appString(R.string.me_user_not_vip_third_login_tip)
                }
                // Clears the trailing icon that a non-third-party render may have set earlier on
                // this same view.
                binding.tvUserLoginTip.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // The same logo is used while loading and when the avatar URL fails.
                val errorRes = R.drawable.booktok_logo_christmas_round;
                Glide.with(context).load(userInfo.avatar)
                    .placeholder(errorRes).error(errorRes).transform(
                        MultiTransformation(
                            CenterCrop(),
                            CircleCrop(),
                        )
                    ).into(binding.userAvatar)
            } else {
                // 非第三方登录的用户
                binding.tvUserLoginTip.text = if (vip) {
                    appString(R.string.me_user_vip_login_tip)
                } else {
                    appString(R.string.me_user_login_tip)
                }
                // A trailing icon is shown on the hint only for users who did not log in through a
                // third party.
                binding.tvUserLoginTip.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    appDrawable(R.drawable.ic_login_in),
                    null
                )
                // 采用默认的头像
                Glide.with(context).load(R.drawable.ic_me_photo).into(binding.userAvatar)
            }
        }
    }
}
