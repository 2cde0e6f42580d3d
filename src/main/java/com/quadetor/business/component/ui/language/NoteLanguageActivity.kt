/*
 * Dialog-style activity that asks whether to switch to a given language. The target language and a
 * push flag travel as intent extras from startNoteLanguageActivity to initView. initView shows the
 * language's official name on the OK button and hands both values to LanguageConfirmClickListener.
 * The close button only finishes the dialog, and back presses are swallowed, so the buttons are
 * the only way out.
 */
package com.quadetor.business.component.ui.language

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.quadetor.base.R
import com.quadetor.base.tool.appContext
import com.quadetor.business.base.BaseBindingActivity
import com.quadetor.business.databinding.DialogNoteLanguageChangeBinding
import com.quadetor.business.manager.LocaleManager
import com.quadetor.business.tools.ActivityTools
import com.quadetor.business.tools.appColor
import com.quadetor.business.track.ThinkingManager

class NoteLanguageActivity : BaseBindingActivity<DialogNoteLanguageChangeBinding>() {

    companion object {
        @JvmStatic
        fun startNoteLanguageActivity(language: String, afPush: Boolean = false) {
            // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to
            // start from it.
            val context: Context = appContext
            val intent = Intent(context, NoteLanguageActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("TARGET_LANGUAGE", language)
            intent.putExtra("TARGET_AF_PUSH_BUYER_BOOK", afPush)
            context.startActivity(intent)
            ActivityTools.startWithAlpha()
        }
    }

    override fun getBinding(inflater: LayoutInflater): DialogNoteLanguageChangeBinding {
        return DialogNoteLanguageChangeBinding.inflate(inflater)
    }

    override fun initView() {
        // A missing extra becomes an empty string, which is still passed to the button label and
        // the listener.
        val language = intent.getStringExtra("TARGET_LANGUAGE") ?: ""
        val afPush = intent.getBooleanExtra("TARGET_AF_PUSH_BUYER_BOOK", false)
        (binding.root.parent as ViewGroup).setBackgroundColor(appColor(R.color.black80))
        ThinkingManager.track("language_switch_show", null)
        binding.okBtn.apply {
            text = context.getString(
                com.quadetor.business.R.string.switch_to_language,
                LocaleManager.getOfficialLanguage(language)
            )
            setOnClickListener(LanguageConfirmClickListener(language,afPush,this@NoteLanguageActivity))
        }
        // Closing finishes the dialog without changing the language.
        binding.closeLanguageSet.setOnClickListener { finish() }
        // Back press is ignored; the dialog closes only through its buttons.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
    }

    override fun initData() {

    }
}
