/*
 * Shows the user's points and passes taps on the transfer row to GiftsClickListener with code 2.
 */
package com.quadetor.business.widget.gifts

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadetor.business.databinding.LayoutGiftsPointsViewBinding
import com.quadetor.business.keepdata.UserAllInfo

@SuppressLint("ViewConstructor")
class GiftsPointsView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    companion object {
        private const val DEFAULT_POINTS = 0
    }

    private val binding: LayoutGiftsPointsViewBinding = LayoutGiftsPointsViewBinding.inflate(LayoutInflater.from(context), this)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Set in onFinishInflate, so the listener is attached only when the view comes from XML.
        binding.llTransfer.setOnClickListener(GiftsClickListener(this, 2))
    }

    fun updateUserInfo(userInfo : UserAllInfo?){
       // A null user leaves the points already shown untouched.
       if (userInfo == null) return
        binding.run{
            tvPoints.text = "${userInfo.points}"
        }
    }
}
