/*
 * Keeps the user type in MMKV under USER_STYLE and provides extension checks against it.
 */
package com.quadetor.business.server_config.user

import com.quadetor.base.storage.MMKVs
import com.quadetor.business.server_config.base.UserType

/**
 * Loaded and lowercased once. The setter stores values as given, without lowercasing.
 */
@Volatile
var userStyle: String = MMKVs.getString("USER_STYLE", UserType.GG.userType).lowercase()
    set(value) {
        field = value
        MMKVs.putString("USER_STYLE", value)
    }

val String.isDefaultUserStyleC: Boolean
    get() = this == UserType.C.userType

/**
 * True once any value has been written, including a write that merely repeats the default.
 */
val isHasGetUser: Boolean
    get() = MMKVs.contains("USER_STYLE")

val Char.isTheSameUserStyle: Boolean
    get() {
        return this.toString().lowercase() == userStyle
    }

val String.isUserStyleH: Boolean
    get() = this == UserType.H.userType

/**
 * The Char and String checks lowercase before comparing. isDefaultUserStyleC and isUserStyleH
 * compare the text exactly.
 */
val String.isTheSameUserStyle: Boolean
    get() {
        return this.trim().toString().lowercase() == userStyle
    }
