/*
 * Builds the ordered list of rows for a settings screen. Each call to getDefaultSetting creates a
 * fresh list, and every row comes from createSettingItem, so every row starts with its switch off
 * and itemType 1. The GDPR privacy-options row is added only when couldShowPrivacyOptionsForm is
 * true, and the user-ID row only when isDebugModel() returns true. The list therefore holds five
 * to seven rows.
 */
package com.quadetor.novel.data

import com.quadetor.base.tool.isDebugModel
import com.quadetor.business.R
import com.quadetor.business.commercialize.ump.couldShowPrivacyOptionsForm
import com.quadetor.business.tools.appString

object SettingData {
    /**
     * Sets openSwitch and itemType explicitly, to the same values as the SettingBean defaults.
     */
    private fun createSettingItem(res: Int, name: String): SettingBean {
        val settingBean = SettingBean()
        settingBean.res = res
        settingBean.name = name
        settingBean.openSwitch = false
        settingBean.itemType = 1

        return settingBean
    }

    fun getDefaultSetting(): ArrayList<SettingBean> {
        val list = ArrayList<SettingBean>()
        list.add(
            createSettingItem(
                R.drawable.ic_me_language_setting,
                appString(R.string.setting_item_language_setting)
            )
        )
        // The terms and privacy labels use raw integer resource ids, not R.string names.
        list.add(
            createSettingItem(
                R.drawable.ic_me_settings_terms,
                appString(2131821425)
            )
        )
        list.add(
            createSettingItem(
                R.drawable.ic_me_settings_privacy,
                appString(2131821424)
            )
        )
        // When present, this row sits between the privacy row and the delete-account row.
        if (couldShowPrivacyOptionsForm) {
            list.add(
                createSettingItem(
                    R.drawable.ic_me_gdpr,
                    appString(R.string.setting_item_policy_options_for_gdpr)
                )
            )
        }
        list.add(
            createSettingItem(
                R.drawable.ic_me_settings_delete,
                appString(R.string.setting_item_delete_account)
            )
        )
        // The debug-only user-ID row reuses the version icon and comes just before the version
        // row.
        if (isDebugModel()) {
            list.add(
                createSettingItem(
                    R.drawable.ic_me_settings_version,
                    appString(R.string.setting_item_user_id)
                )
            )
        }
        list.add(
            createSettingItem(
                R.drawable.ic_me_settings_version,
                appString(R.string.setting_item_version)
            )
        )

        return list
    }
}
