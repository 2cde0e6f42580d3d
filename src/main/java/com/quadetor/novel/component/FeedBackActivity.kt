/*
 * Collects a feedback description, an optional email and photos, then reports them as one tracking
 * event and closes the page. FeedbackPhotoAdapter owns the photo grid: it is given the root layout
 * and a count listener in initView, receives gallery results through onActivityResult, and
 * supplies the photo URLs at submit time. launchFeedBackActivity stores the caller's page source
 * as an extra, which submit copies into the event.
 */
package com.quadetor.novel.component

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.track.ThinkingManager
import com.quadetor.novel.component.adapter.FeedbackPhotoAdapter
import com.quadetor.novel.databinding.ActivityFeedBackBinding
import org.json.JSONArray
import org.json.JSONObject

/**
 * 用户反馈：问题描述、邮箱、最多 3 张截图(上传到 OSS)；提交为 feedback_submit 事件(没有反馈接口)。
 */
class FeedBackActivity : BaseBindingActivity<ActivityFeedBackBinding>() {

    companion object {
        fun launchFeedBackActivity(activity: Activity, pageSource: String) {
            val intent = Intent(activity, FeedBackActivity::class.java)
            intent.putExtra("PAGE_SOURCE", pageSource)
            activity.startActivity(intent)
        }
    }

    private val photoAdapter = FeedbackPhotoAdapter()

    override fun getBinding(inflater: LayoutInflater): ActivityFeedBackBinding {
        return ActivityFeedBackBinding.inflate(inflater)
    }

    override fun initView() {
        binding.titleBar.backBtn.setOnClickListener { finish() }
        binding.feedbackEd.setOnTouchListener(FeedBackTouchListener(this))
        photoAdapter.setRootLayout(binding.viewRoot)
        photoAdapter.setIPhotoCountListener(FeedBackResultListener(this, 1))
        // Three photos per row in the grid.
        binding.photoRv.layoutManager = GridLayoutManager(this, 3)
        binding.photoRv.adapter = photoAdapter
        binding.submitBtn.setOnClickListener { submit() }
    }

    override fun initData() {
    }

    private fun submit() {
        val content = binding.feedbackEd.text.toString().trim()
        // An empty or whitespace-only description makes submit a no-op: nothing is tracked and the
        // page stays open.
        if (content.isEmpty()) return
        val properties = JSONObject()
        properties.put("content", content)
        properties.put("email", binding.emailEd.text.toString().trim())
        properties.put("pictures", JSONArray(photoAdapter.getPhotosUrl()))
        // When the activity was started without PAGE_SOURCE, getStringExtra returns null.
        // JSONObject.put with a null value then leaves page_source out of the event.
        properties.put("page_source", intent.getStringExtra("PAGE_SOURCE"))
        ThinkingManager.instance.track("feedback_submit", properties)
        finish()
    }

    /** 相册选图结果交给图片适配器上传 */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are dropped. Only RESULT_OK results reach the adapter, together with
        // their request code.
        if (resultCode == RESULT_OK) photoAdapter.onActivityResult(requestCode, data)
    }
}
