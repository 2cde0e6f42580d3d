/*
 * Exposes a Boolean flag that is read from and written to MMKVs under USER_FIRST_URGE_KEY, and is
 * false until set.
 */
package com.quadetor.business.component.dialog.read.feedback

import com.quadetor.base.storage.MMKVs

var userFirstUrge: Boolean
    get() = MMKVs.getBoolean("USER_FIRST_URGE_KEY", false)
    set(value) {
        MMKVs.putBoolean("USER_FIRST_URGE_KEY", value)
    }
