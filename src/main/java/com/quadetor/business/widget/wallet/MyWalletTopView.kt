/*
 * Shows a user's coins and bonus in a wallet header and wires the top-up button in
 * onFinishInflate; refreshInfo must be called again whenever the info changes, since nothing here
 * observes it.
 */
package com.quadetor.business.widget.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.listener.ClickDispatcher
import com.quadetor.business.databinding.LayoutMyWalletTopViewBinding
import com.quadetor.business.keepdata.UserAllInfo

class MyWalletTopView @JvmOverloads constructor(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    private val binding =
        LayoutMyWalletTopViewBinding.inflate(LayoutInflater.from(context), this)

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.buttonTopUp.setOnClickListener(ClickDispatcher(this, 0))
    }

    fun refreshInfo(info: UserAllInfo?) {
        // A null info or a null count shows 0 instead of empty text.
        binding.tvGoldMarkNumber.text = info?.coins?.toString() ?: 0.toString()
        binding.tvTimmitNumber.text = info?.bonus?.toString() ?: 0.toString()
    }
}
