/*
 * Transition screen for a language switch. Before launch, the caller's screenshot is stored in a
 * companion field. It is then shown under a loading indicator. After a 2 second coroutine delay,
 * the loading is hidden and the screen finishes. The static bitmap is shared between the caller
 * and this activity, so it must be set before initView runs; it is recycled and cleared in
 * onDestroy.
 */
package com.quadetor.business.component.ui.language

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.databinding.ActivityLanguageChangingBinding
import com.quadetor.business.loading.hideLoading
import com.quadetor.business.loading.showLoading
import com.quadetor.business.tools.ActivityTools
import com.quadetor.business.tools.captureScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LanguageChangingActivity : BaseBindingActivity<ActivityLanguageChangingBinding>() {
    companion object {

        // Screenshot of the calling screen, shown behind the loading indicator.
        var capturedScreen: Bitmap? = null
        fun startLanguageChangingActivity(context: Activity) {
            // Captured before startActivity so the bitmap holds the caller's screen as it is now.
            capturedScreen = context.captureScreen(false)
            context.startActivity(Intent(context, LanguageChangingActivity::class.java))
            ActivityTools.startWithAlpha(context)
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityLanguageChangingBinding {
        return ActivityLanguageChangingBinding.inflate(inflater)
    }

    override fun initView() {
        capturedScreen?.apply {
            binding.captureScreen.setImageBitmap(this)
        }
        binding.root.showLoading()
        lifecycleScope.launch {
            // lifecycleScope cancels this wait if the activity is destroyed first, and then finish
            // is never reached from here.
            delay(2000)
            binding.root.hideLoading()
            finish()
            ActivityTools.startWithAlpha(this@LanguageChangingActivity)
        }
    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRecycled check avoids recycling the same bitmap twice.
        capturedScreen?.apply {
            if (!isRecycled) {
                recycle()
            }
        }
        capturedScreen = null
    }
}
