/*
 * A test screen that only inflates its layout through the binding base class. Its data setup, view
 * setup and global layout callback are all empty, so opening it shows the layout and nothing more.
 */
package com.quadetor.business.component.ui.test

import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.viewbinding.ViewBinding
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.databinding.ActivityAdTestBinding

class AdTestActivity : BaseBindingActivity<ActivityAdTestBinding>(),
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun getBinding(inflater: LayoutInflater): ActivityAdTestBinding {
        return ActivityAdTestBinding.inflate(inflater)
    }

    override fun initData() {

    }

    override fun initView() {
    }

    override fun onGlobalLayout() {
    }
}
