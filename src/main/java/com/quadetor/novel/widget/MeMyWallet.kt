/*
 * Wallet panel that shows the coins and bonus counts from UserAllInfo and, once inflation
 * finishes, routes top-up button clicks to a ClickDispatcher built with this view and code 5.
 */
package com.quadetor.novel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.listener.ClickDispatcher
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.novel.databinding.LayoutMeMyWalletViewBinding

class MeMyWallet(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

	private val binding: LayoutMeMyWalletViewBinding =
		LayoutMeMyWalletViewBinding.inflate(LayoutInflater.from(context), this)

	override fun onFinishInflate() {
		super.onFinishInflate()
		this.binding.buttonTopUp.setOnClickListener(ClickDispatcher(this, 5))
	}

	fun refreshInfo(userInfo: UserAllInfo?) {
		binding.apply {
			if (userInfo != null) {
				tvGoldMarkNumber.text = userInfo.coins.toString()
				tvTimintNumber.text = userInfo.bonus.toString()
			} else {
				tvGoldMarkNumber.text = "0"
				tvTimintNumber.text = "0"
			}
		}
	}

	companion object {
		private const val defaultValue = 0
	}
}
