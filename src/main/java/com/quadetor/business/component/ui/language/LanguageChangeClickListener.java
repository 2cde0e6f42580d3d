/*
 * Click handler for the language change page. Type 0 closes the page. Every other type applies the
 * language picked in the adapter: it flags the check-in manager, opens the changing screen, sets
 * the new locale and marks the language tab as selected.
 */
package com.quadetor.business.component.ui.language;

import android.view.View;

import com.quadetor.business.manager.LocaleManager;
import com.quadetor.business.manager.LocaleManagerKt;
import com.quadetor.business.widget.gifts.DailyCheckInManager;

public final class LanguageChangeClickListener implements View.OnClickListener {
    public final int type;
    public final LanguageChangeActivity activity;

    public LanguageChangeClickListener(LanguageChangeActivity languageChangeActivity, int type) {
        this.type = type;
        this.activity = languageChangeActivity;
    }

    @Override
    public final void onClick(View view) {
        LanguageChangeActivity activity = this.activity;
        // The type given at construction decides the button's role for the listener's whole
        // lifetime.
        switch (this.type) {
            case 0: {
                activity.finish();
                return;
            }
            default: {
                LanguageConfig selectedLanguage = activity.getLanguageAdapter().getValue()
                        .getSelectedLanguage();
                // With nothing picked, the click does nothing and the page stays open.
                if (selectedLanguage != null) {
                    DailyCheckInManager.INSTANCE.setHasUpdateLanguage(true);
                    // The changing screen is started before the new locale is set.
                    LanguageChangingActivity.Companion.startLanguageChangingActivity(activity);
                    LocaleManager.INSTANCE.setNewLocale(selectedLanguage);
                    // This flag is set last, after the locale has been switched.
                    LocaleManagerKt.setLanguageTabSelectMe(true);
                }
                return;
            }
        }
    }
}
