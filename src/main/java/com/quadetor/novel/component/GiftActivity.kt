/*
 * Hosts GiftFragment as a standalone page and makes the fragment's title-bar back button close the
 * activity. A "go read" bus event is observed for the lifetime of this page.
 */
package com.quadetor.novel.component

import android.os.Bundle
import com.quadetor.base.eventBus.LiveDataBus
import com.quadetor.novel.component.fragment.GiftFragment
import com.quadetor.novel.databinding.ActivityGiftFBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 独立的奖励(任务中心)页：承载 GiftFragment，其标题栏返回键在此页显示并关闭本页。
 */
@AndroidEntryPoint
class GiftActivity : Hilt_GiftActivity() {

    lateinit var binding: ActivityGiftFBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftFBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // instead of adding a second one. For a new fragment, commitNow attaches it before the
        // observer below is registered.
        val fragment = supportFragmentManager.findFragmentById(binding.fragmentGiftContainer.id) as? GiftFragment
            ?: GiftFragment.newInstance().also {
                supportFragmentManager.beginTransaction().replace(binding.fragmentGiftContainer.id, it).commitNow()
            }
        // The back view only exists once the fragment's view does. The listener is therefore set
        // each time a non-null view lifecycle owner appears, including after the fragment's view
        // is rebuilt.
        fragment.viewLifecycleOwnerLiveData.observe(this) { owner ->
            if (owner != null) fragment.getGiftFragmentBackView().setOnClickListener { finish() }
        }
        // 阅读奖励 "Go read"：关闭本页，回到打开它的阅读页
        LiveDataBus.observeBoolean("GIFTS_FRAGMENT_GO_READ", this, MainActivityObserver(this, 13))
    }
}
