/*
 * Shows one web page in an embedded AgentWeb view under a title bar. newIntent packs the URL, an
 * optional title and a result code into extras. onCreate reads them to set the title and load the
 * page, and finish hands the code back to the caller. The activity's pause, resume and destroy
 * callbacks are forwarded to AgentWeb's web lifecycle, and key presses go to AgentWeb first.
 */
package com.quadetor.business.component.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quadetor.business.R
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.databinding.ActivitySimpleWebBinding
import com.quadetor.business.tools.appColor
import com.just.agentweb.AgentWeb

class SimpleWebActivity : BaseBindingActivity<ActivitySimpleWebBinding>() {

    /**
     * Assigned only in onCreate, after super.onCreate. The lifecycle and key overrides below read
     * it, so reaching them before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mAgentWeb: AgentWeb

    override fun finish() {
        // RESULT_CANCELED means no result was requested (the newIntent default), so setResult runs
        // only when a caller supplied another code.
        val resultCode = intent.getIntExtra("RESULT_CODE", Activity.RESULT_CANCELED)
        if (resultCode != Activity.RESULT_CANCELED) {
            setResult(resultCode)
        }
        super.finish()
    }

    override fun getBinding(inflater: LayoutInflater) = ActivitySimpleWebBinding.inflate(inflater)

    override fun initView() {
        binding.titleBar.backBtn.setOnClickListener { finish() }
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setTitle(intent.getStringExtra("TITLE"))
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.flWebContent, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(appColor(R.color.color_252B37))
            .createAgentWeb()
            .ready()
            .go(intent.getStringExtra("URL"))
    }

    override fun onPause() {
        super.onPause()
        mAgentWeb.webLifeCycle.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAgentWeb.webLifeCycle.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mAgentWeb.webLifeCycle.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When AgentWeb consumes the key, the activity's default handling, such as finishing on
        // back, is skipped.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    companion object {
        /**
         * The title is any object turned into a string, so 5 becomes "5". When it is null, no
         * TITLE extra is written. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK because
         * Android requires it to start an activity from outside an activity; the assignment
         * replaces any flags already set.
         */
        fun newIntent(context: Context, url: String, title: Any? = null, resultCode: Int = Activity.RESULT_CANCELED): Intent = Intent(context, SimpleWebActivity::class.java).apply {
            putExtra("URL", url)
            title?.let { putExtra("TITLE", it.toString()) }
            putExtra("RESULT_CODE", resultCode)
            if (context !is Activity) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }
}
