/*
 * Bare activity that only inflates its full-screen layout through the base class. initView and
 * initData are empty, so the screen does nothing beyond what its layout declares.
 */
package com.quadetor.business.component.ui

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.databinding.ActivityFullScreenBinding

class FullScreenActivity : BaseBindingActivity<ActivityFullScreenBinding>() {

    override fun getBinding(inflater: LayoutInflater): ActivityFullScreenBinding {
        return ActivityFullScreenBinding.inflate(inflater)
    }

    override fun initView() {
    }

    override fun initData() {
    }

}
