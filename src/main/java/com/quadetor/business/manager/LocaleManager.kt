/*
 * Switches the app's display language and builds Contexts that carry a chosen locale. A language
 * change goes to AppCompatDelegate's per-app locale list and also replaces the shared
 * languageContext with a localized copy. createLocalizedContext stores the tag in
 * currentLocalTmpLanguage, which persists it, and changes the JVM default Locale.
 * finishAttribution uses the attribution campaign to either show the Spanish prompt or apply
 * Spanish directly.
 */
package com.quadetor.business.manager

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.tool.languageContext
import com.quadetor.business.R
import com.quadetor.business.arouter.IAppService
import com.quadetor.business.arouter.appService
import com.quadetor.business.attribution.userAttributionInfo
import com.quadetor.business.component.ui.language.LanguageConfig
import com.quadetor.business.component.ui.language.getCurrentLocalLanguageOrSystem
import com.quadetor.business.tools.appString
import com.brinelin.novel.tool.launchMain
import kotlinx.coroutines.delay
import java.util.Locale

object LocaleManager {
    /**
     * 切换语言
     * @param language：新的语言
     */
    fun setNewLocale(language: String) {
        // 动态修改当前App语言
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(language)
        AppCompatDelegate.setApplicationLocales(appLocale)
        // Also rebuilds languageContext, so strings read through it match the locale set just
        // above.
        setLower12NewLocale(language)
    }

    fun setLower12NewLocale(language: String) {
        // Builds from the current languageContext, so its other configuration values carry over
        // and only the locale changes.
        languageContext = createLocalizedContext(languageContext, language);
    }


    fun setContextLocale(context: Context): Context {
        // An empty stored or system language leaves the passed context unchanged.
        return if (getCurrentLocalLanguageOrSystem().isEmpty()) {
            context
        } else {
            createLocalizedContext(context, getCurrentLocalLanguageOrSystem())
        }
    }

    /**
     * 切换语言
     * @param languageConfig 需要切换的语言
     */
    fun setNewLocale(languageConfig: LanguageConfig) {
        // 动态修改当前App语言
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(languageConfig.tag)
        AppCompatDelegate.setApplicationLocales(appLocale)
        // Same effect as calling setLower12NewLocale with the tag.
        languageContext = createLocalizedContext(languageContext, languageConfig.tag);
    }

    /**
     * 创建context
     * @param context context
     * @return 新的context
     */
    fun createLocalizedContext(context: Context, language: String): Context {
        // Assigning this property also writes the tag to MMKV storage.
        currentLocalTmpLanguage = language
        // The country comes from the current default; for example, a default of en_US with "es"
        // gives es_US.
        val locale = Locale(language, Locale.getDefault().country)
        // Changes the process-wide default, so the next call reads its country from this locale.
        Locale.setDefault(locale)
        val res = context.resources
        // Works on a copy, so the resources' own configuration is left as it is; the returned
        // Context is new.
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    fun getOfficialLanguage(short: String): String {
        // Any code other than "es" gets the English label; for example, "fr" gives English.
        return if (short == "es") appString(R.string.setting_language_spanish) else appString(R.string.setting_language_english)
    }

    fun finishAttribution(isAfPush: Boolean = false, startNoteLanguage: ((show: Boolean) -> Unit)? = null) {
        val attribution = userAttributionInfo
        // Acts only when attribution info exists; if the campaign contains "_esp_" but the
        // language is already "es", neither branch runs and the callback is not invoked.
        if (attribution != null && attribution.campaign.contains("_esp_") && getCurrentLocalLanguageOrSystem() != "es") {
            launchMain {
                delay(500)
                val topActivity = ActivityUtils.getTopActivity()
                val appService: IAppService? = appService
                // A non-launcher activity on top gets the Spanish prompt and a true callback; no
                // activity, no app service or a launcher on top falls to the else branch.
                if (topActivity != null && appService != null && !appService.isLauncherActivity(topActivity)) {
                    startNoteLanguage?.invoke(true)
                    com.quadetor.business.component.ui.language.NoteLanguageActivity.startNoteLanguageActivity("es", isAfPush)
                } else {
                    startNoteLanguage?.invoke(false)
                    // Updates only languageContext; AppCompatDelegate's locale list is not changed
                    // here.
                    setLower12NewLocale("es")
                }
            }
        } else if (attribution != null && !attribution.campaign.contains("_esp_")) {
            // A campaign without "_esp_" just reports false.
            startNoteLanguage?.invoke(false)
        }
    }

}
