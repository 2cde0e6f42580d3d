/*
 * Holds a process-wide gift flag, read once from MMKV and written back there on every assignment.
 */
package com.quadetor.business.component.dialog.give_gifts

import com.quadetor.base.storage.MMKVs

@Volatile
var hasGiveGifts2000: Boolean = MMKVs.getBoolean("WELCOME_GIFT_FOR_NEWCOMERS_208", false)
    set(value) {
        field = value
        MMKVs.putBoolean("WELCOME_GIFT_FOR_NEWCOMERS_208", value)
    }
