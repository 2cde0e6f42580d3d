/*
 * Screen that lists English and Spanish and lets the user pick one. Row taps arrive in onClick,
 * which moves the adapter's selection and then re-evaluates the submit button. initView wires the
 * list, the back button and the submit button, and sets the first submit state. The back and
 * submit handlers are both LanguageChangeClickListener instances, told apart by the values 0 and
 * 1.
 */
package com.quadetor.business.component.ui.language

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadetor.base.listener.AdapterClickListener
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.databinding.ActivityLanguageChangeBinding

class LanguageChangeActivity : BaseBindingActivity<ActivityLanguageChangeBinding>(), AdapterClickListener {
    private val languages = listOf(
        LanguageConfig("English", "en"),
        LanguageConfig("Español", "es")
    )
    /**
     * Built on first access through value, which happens in initView and onClick.
     */
    val languageAdapter = lazy {
        LanguageAdapter(this, languages)
    }

    companion object {
        fun startLanguageChangeActivity(context: Context) {
            val intent = Intent(context, LanguageChangeActivity::class.java)
            // A non-Activity context has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK here.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityLanguageChangeBinding {
        return ActivityLanguageChangeBinding.inflate(inflater)
    }

    override fun initView() {
        binding.languageRv.layoutManager = LinearLayoutManager(this)
        binding.languageRv.adapter = languageAdapter.value
        binding.titleBar.backBtn.setOnClickListener(LanguageChangeClickListener(this,0))
        binding.languageSubmit.setOnClickListener(LanguageChangeClickListener(this,1))
        updateSubmitState()
    }

    // Submit is only enabled when a language other than the current one is selected.
    fun updateSubmitState() {
        val language = languageAdapter.value.getSelectedLanguage()?.tag
        // Example: selection 0 gives "en". With no stored language and a system language of "es",
        // the current language is "es", so submit is enabled.
        val enable = language != null && language != getCurrentLocalLanguageOrSystem()
        binding.languageSubmit.isEnabled = enable
        binding.languageSubmit.alpha = if (enable) 1f else 0.4f
    }

    override fun initData() {

    }

    /**
     * The position of the tapped row is used directly as the new selected index.
     */
    override fun onClick(position: Int) {
        languageAdapter.value.changeLanguage(position)
        updateSubmitState()
    }
}
