/*
 * Applies the chosen language and relaunches the main screen in a fresh task. When afPush is set,
 * it also posts an attribution event later. It then closes the note dialog.
 */
package com.quadetor.business.component.ui.language

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.quadetor.business.arouter.appService
import com.quadetor.business.manager.LocaleManager
import com.quadetor.business.manager.UNClientSdkManager

class LanguageConfirmClickListener(
    private val language: String,
    private val afPush: Boolean,
    private val activity: NoteLanguageActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        LocaleManager.setLower12NewLocale(language)
        val intent = Intent()
        // CLEAR_TASK together with NEW_TASK removes the existing activities before the main screen
        // starts.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        appService?.launchMainActivity(intent)
        if (afPush) {
            // Runs 1.5 seconds later on the main thread, after the relaunch has been requested.
            Handler(Looper.getMainLooper()).postDelayed({
                UNClientSdkManager.postAttributionReadyEvent()
            }, 1500)
        }
        activity.finish()
    }
}
